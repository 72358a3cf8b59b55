/*
 * Plain holder for one cell of the category grid: a category id, a name, a Vector of images and a
 * total count, each stored by its setter and returned by its getter with no checks or copying.
 */
package com.amazon.rio.j2me.client.services.mShop;

import java.util.Vector;

/**
 * Model object for a Category cell returned in the category grid.
 */
public class CategoryCell
{
    private String categoryId;
    private Vector images;
    private String name;
    /**
     * Boxed, so it stays null when no count was set; callers must check before unboxing it.
     */
    private Integer totalCount;

    public String getCategoryId()
    {
        return categoryId;
    }

    public void setCategoryId(String value_)
    {
        categoryId = value_;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String value_)
    {
        name = value_;
    }

    public Vector getImages()
    {
        return images;
    }

    public void setImages(Vector value_)
    {
        images = value_;
    }

    public Integer getTotalCount()
    {
        return totalCount;
    }

    public void setTotalCount(Integer value_)
    {
        totalCount = value_;
    }

}
