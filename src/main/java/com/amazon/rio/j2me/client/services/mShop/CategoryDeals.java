package com.amazon.rio.j2me.client.services.mShop;

import java.util.Vector;

/**
 *
 * Model object for the CategoryDeals returned from a query for all deals in a category.
 *
 */
public class CategoryDeals
{

    /**
     * Null until setCategoryInfo is called.
     */
    private CategoryResult categoryInfo;

    /**
     * Stores the caller's Vector itself, not a copy.
     */
    private Vector deals;

    public CategoryResult getCategoryInfo()
    {
        return categoryInfo;
    }

    public void setCategoryInfo(CategoryResult value_)
    {
        categoryInfo = value_;
    }

    public Vector getDeals()
    {
        return deals;
    }

    public void setDeals(Vector value_)
    {
        deals = value_;
    }
}
