package com.amazon.rio.j2me.client.services.mShop;

import java.util.Vector;

/**
 *   Response with advanced search suggestions
 */
public class AdvSearchSuggestionsResponse {


    /**
     *   Query the suggestions belong to
     */
    private String query;

    /**
     *   List of suggestions
     */
    private Vector suggestions;

    /**
     * Get method for query
     * @return Query the suggestions belong to
     */
    public String getQuery() {
        // query is set independently of suggestions; nothing checks that they belong together.
        return query;
    }

    /**
     * Set method for query
     * @param value_ Query the suggestions belong to
     */
    public void setQuery(String value_) {
        query = value_;
    }

    /**
     * Get method for suggestions
     * @return List of suggestions
     */
    public Vector getSuggestions() {
        // Returns the stored Vector itself; callers that modify it change this response.
        return suggestions;
    }

    /**
     * Set method for suggestions
     * @param value_ List of suggestions
     */
    public void setSuggestions(Vector value_) {
        suggestions = value_;
    }


}
