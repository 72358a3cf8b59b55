/*
 * Holds the total and available counts of a search reply, delivered as its field 0; both are plain
 * ints that read 0 until set.
 */
package com.amazon.rio.j2me.client.services.mShop;

public class SearchResultsCounts
{
    private int totalCount;
    private int availableCount;
    
    public SearchResultsCounts()
    {
        // Default constructor
    }
    
    public int getTotalCount()
    {
        return this.totalCount;
    }
    
    public void setTotalCount(int value_)
    {
        this.totalCount = value_;
    }

    public int getAvailableCount()
    {
        return this.availableCount;
    }
    
    public void setAvailableCount(int value_)
    {
        this.availableCount = value_;
    }

}
