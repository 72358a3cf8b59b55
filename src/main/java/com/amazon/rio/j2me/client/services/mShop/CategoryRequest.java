/*
 * Plain holder for a category id and two int values, offset and count, set and read with no
 * validation.
 */
package com.amazon.rio.j2me.client.services.mShop;

/**
 * Sample model object which only has getter / setters.
 */
public class CategoryRequest
{
    private String categoryId;
    /**
     * Primitives, so offset and count read as 0 until set rather than null.
     */
    private int offset;
    private int count;

    public String getCategoryId()
    {
        return categoryId;
    }

    public void setCategoryId(String value_)
    {
        categoryId = value_;
    }

    public int getOffset()
    {
        return offset;
    }

    public void setOffset(int value_)
    {
        offset = value_;
    }

    public int getCount()
    {
        return count;
    }

    public void setCount(int value_)
    {
        count = value_;
    }
}
