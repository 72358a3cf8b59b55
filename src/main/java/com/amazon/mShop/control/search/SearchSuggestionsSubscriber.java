/*
 * Callback that receives the suggestions Vector for a search-suggestions request.
 */
package com.amazon.mShop.control.search;

import com.amazon.mShop.control.GenericSubscriber;

import java.util.Vector;

public interface SearchSuggestionsSubscriber extends GenericSubscriber {
    public void onSearchSuggestionsReceived(Vector suggestions);
}
