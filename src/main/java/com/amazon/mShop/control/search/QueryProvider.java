package com.amazon.mShop.control.search;

import com.amazon.rio.j2me.client.services.mShop.CategoryResult;

/**
 * Gives a search browser its query and the department refinement, if any.
 */
public interface QueryProvider {
    public String getQuery();

    public CategoryResult getCategoryResult();
}
