/*
 * Plain holder for a category, its display name, a result count and a parent value, with one
 * getter and setter per field and no checks.
 */
package com.amazon.rio.j2me.client.services.mShop;

/**
 * Model object for a category and the number of results in it.
 */
public class CategoryResult
{

    private String category;

    private String displayName;

    /**
     * An int, so an unset count reads as 0, never null.
     */
    private int resultCount;

    private String parent;

    public String getCategory()
    {
        return category;
    }

    public void setCategory(String value_)
    {
        category = value_;
    }

    public String getDisplayName()
    {
        return displayName;
    }

    public void setDisplayName(String value_)
    {
        displayName = value_;
    }

    public int getResultCount()
    {
        return resultCount;
    }

    public void setResultCount(int value_)
    {
        resultCount = value_;
    }

    public String getParent()
    {
        return parent;
    }

    public void setParent(String value_)
    {
        parent = value_;
    }
}
