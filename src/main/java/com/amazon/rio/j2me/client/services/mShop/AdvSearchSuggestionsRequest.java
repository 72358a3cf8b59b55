package com.amazon.rio.j2me.client.services.mShop;

/**
 *   Request for advanced search suggestions
 */
public class AdvSearchSuggestionsRequest {


    /**
     *   Query to get suggestions for
     */
    private String query;

    /**
     *   Maximum number of suggestions
     */
    private Integer maxSuggestions;

    /**
     *   Maximum number of departments
     */
    private Integer maxDepartments;

    /**
     * Get method for query
     * @return Query to get suggestions for
     */
    public String getQuery() {
        // Null until set; an empty query is stored as is.
        return query;
    }

    /**
     * Set method for query
     * @param value_ Query to get suggestions for
     */
    public void setQuery(String value_) {
        query = value_;
    }

    /**
     * Get method for maxSuggestions
     * @return Maximum number of suggestions
     */
    public Integer getMaxSuggestions() {
        // Boxed Integer: stays null when never set, and the setter accepts null, zero or negative
        // values without checks.
        return maxSuggestions;
    }

    /**
     * Set method for maxSuggestions
     * @param value_ Maximum number of suggestions
     */
    public void setMaxSuggestions(Integer value_) {
        maxSuggestions = value_;
    }

    /**
     * Get method for maxDepartments
     * @return Maximum number of departments
     */
    public Integer getMaxDepartments() {
        // Same rules as maxSuggestions: boxed, null until set, range unchecked.
        return maxDepartments;
    }

    /**
     * Set method for maxDepartments
     * @param value_ Maximum number of departments
     */
    public void setMaxDepartments(Integer value_) {
        maxDepartments = value_;
    }


}
