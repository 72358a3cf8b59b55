package com.amazon.rio.j2me.client.services.mShop;

/**
 * Plain holder for a suggestions query. No field is checked, so unset strings stay null.
 */
public class SearchSuggestionsRequest {
    
    private String category;
    private int maxSuggestions;
    private String query;
    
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
     * @return  the maxSuggestions
     */
    public int getMaxSuggestions() {
        return maxSuggestions;
    }
    
    /**
     * @param value the maxSuggestions to set
     */
    public void setMaxSuggestions(int value) {
        this.maxSuggestions = value;
    }
    
    /**
     * @return  the category
     */
    public String getCategory() {
        return category;
    }
    
    /**
     * @param value the category to set
     */
    public void setCategory(String value) {
        this.category = value;
    }
}
