package com.amazon.rio.j2me.client.services.mShop;

import java.util.Vector;

/**
 * Holder for a suggestions reply. Both fields stay null until set.
 */
public class SearchSuggestionsResponse {
    
    private String query;
    private Vector suggestions;
    
    /**
     * @return  the query
     */
    public String getQuery() {
        return query;
    }
    
    /**
     * @param value the query to set
     */
    public void setQuery(String value) {
        this.query = value;
    }
    
    /**
     * @return  the suggestions
     */
    public Vector getSuggestions() {
        return suggestions;
    }
    
    /**
     * @param value the suggestions to set
     */
    public void setSuggestions(Vector value) {
        this.suggestions = value;
    }
}
