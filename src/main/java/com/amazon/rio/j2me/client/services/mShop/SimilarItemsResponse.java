/*
 * Mutable response holding a total count, Vectors of items and thumbnails, and a dataset
 * KeyValuePair from this package, each with a plain getter and setter.
 */
package com.amazon.rio.j2me.client.services.mShop;

import java.util.Vector;

public class SimilarItemsResponse
{
    /**
     * totalCount is set separately, so nothing keeps it equal to the size of the items Vector.
     */
    private int totalCount;

    private Vector items;

    private Vector thumbnails;

    private KeyValuePair datasetInfo;

    public int getTotalCount()
    {
        return totalCount;
    }

    public void setTotalCount( int value_ )
    {
        totalCount = value_;
    }

    public Vector getItems()
    {
        return items;
    }

    public void setItems( Vector value_ )
    {
        items = value_;
    }

    public Vector getThumbnails()
    {
        return thumbnails;
    }

    public void setThumbnails( Vector value_ )
    {
        thumbnails = value_;
    }

    public KeyValuePair getDatasetInfo()
    {
        return datasetInfo;
    }

    public void setDatasetInfo( KeyValuePair value_ )
    {
        datasetInfo = value_;
    }
}
