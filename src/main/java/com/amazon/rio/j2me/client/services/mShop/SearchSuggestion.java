/*
 * Holds three strings describing one search suggestion: a query, a department and filters. All
 * start null and are set independently through their setters, with no checks.
 */
package com.amazon.rio.j2me.client.services.mShop;

public class SearchSuggestion
{
    private String query;
    private String department;
    private String filters;
    
    public SearchSuggestion()
    {
        // Default constructor
    }
    
    public String getQuery()
    {
        return this.query;
    }
    
    public void setQuery(String value_)
    {
        this.query = value_;
    }

    public String getDepartment()
    {
        return this.department;
    }
    
    public void setDepartment(String value_)
    {
        this.department = value_;
    }

    public String getFilters()
    {
        return this.filters;
    }
    
    public void setFilters(String value_)
    {
        this.filters = value_;
    }

}
