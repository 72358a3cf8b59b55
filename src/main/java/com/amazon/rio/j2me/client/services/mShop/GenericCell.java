package com.amazon.rio.j2me.client.services.mShop;

/**
 * Grid cell holding a group, a category, an item or outside data. Each field may be null.
 */
public class GenericCell {

    /** Group cell. */
    private GroupCell group;

    /** Category cell. */
    private CategoryCell category;

    /** Product cell. */
    private ProductQuickview item;

    /** Outside-data cell. */
    private ExternalDataCell external;

    public GroupCell getGroup() {
        return group;
    }

    public void setGroup(GroupCell value_) {
        group = value_;
    }

    public CategoryCell getCategory() {
        return category;
    }

    public void setCategory(CategoryCell value_) {
        category = value_;
    }

    public ProductQuickview getItem() {
        return item;
    }

    public void setItem(ProductQuickview value_) {
        item = value_;
    }

    public ExternalDataCell getExternal() {
        return external;
    }

    public void setExternal(ExternalDataCell value_) {
        external = value_;
    }
}
