/*
 * Holds the parameters of a registry search, which SearchRegistriesClientRequestReply hands to its
 * encoder when writing the request. Every field is set independently through its setter, and
 * nothing is checked or required here.
 */
package com.amazon.rio.j2me.client.services.mShop;

public class SearchRegistriesRequest
{
    private String query;
    private String firstName;
    private String state;
    /**
     * Month and page are Integer objects, so they can stay null when never set.
     */
    private Integer month;
    private String listType;
    /**
     * The primitive maxImageDimension and size read 0 until their setters are called.
     */
    private int maxImageDimension;
    private Integer page;
    private int size;
    
    /**
     * Leaves every reference field null and both int fields at 0.
     */
    public SearchRegistriesRequest()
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

    public String getFirstName()
    {
        return this.firstName;
    }
    
    public void setFirstName(String value_)
    {
        this.firstName = value_;
    }

    public String getState()
    {
        return this.state;
    }
    
    public void setState(String value_)
    {
        this.state = value_;
    }

    public Integer getMonth()
    {
        return this.month;
    }
    
    public void setMonth(Integer value_)
    {
        this.month = value_;
    }

    public String getListType()
    {
        return this.listType;
    }
    
    public void setListType(String value_)
    {
        this.listType = value_;
    }

    public int getMaxImageDimension()
    {
        return this.maxImageDimension;
    }
    
    public void setMaxImageDimension(int value_)
    {
        this.maxImageDimension = value_;
    }

    public Integer getPage()
    {
        return this.page;
    }
    
    public void setPage(Integer value_)
    {
        this.page = value_;
    }

    public int getSize()
    {
        return this.size;
    }
    
    public void setSize(int value_)
    {
        this.size = value_;
    }

}
