/*
 * Mutable request naming a social network, a total count, a sort type and a query string, each
 * stored and returned by plain accessors with no checks.
 */
package com.amazon.rio.j2me.client.services.mShop;

public class SocialNetworkingFriendsRequest
{
    private String socialNetwork;

    private int totalCount;

    /**
     * sortType is a bare int with no named constants here, and it reads 0 until set.
     */
    private int sortType;

    private String query;

    public String getSocialNetwork()
    {
        return socialNetwork;
    }

    public void setSocialNetwork( String value_ )
    {
        socialNetwork = value_;
    }

    public int getTotalCount()
    {
        return totalCount;
    }

    public void setTotalCount( int value_ )
    {
        totalCount = value_;
    }

    public int getSortType()
    {
        return sortType;
    }

    public void setSortType( int value_ )
    {
        sortType = value_;
    }

    public String getQuery()
    {
        return query;
    }

    public void setQuery( String value_ )
    {
        query = value_;
    }
}
