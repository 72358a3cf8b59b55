/*
 * Mutable pair of a sort id and a name, each held as a String with a plain getter and setter.
 */
package com.amazon.rio.j2me.client.services.mShop;

public class SortOption
{
    private String sortId;

    private String name;

    public String getSortId()
    {
        return sortId;
    }

    public void setSortId( String value_ )
    {
        sortId = value_;
    }

    public String getName()
    {
        return name;
    }

    public void setName( String value_ )
    {
        name = value_;
    }
}
