/*
 * Holds a category name and a title as strings; unlike InvoiceInfoRequest, the category here is
 * given by name rather than by numeric id.
 */
package com.amazon.rio.j2me.client.services.mShop;

public class InvoiceInfo {
    private String categoryName;
    private String title;

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String value_) {
        this.categoryName = value_;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String value_) {
        this.title = value_;
    }
}
