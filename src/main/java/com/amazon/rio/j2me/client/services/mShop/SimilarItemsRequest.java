/*
 * Mutable request holding an asin, a maximum image dimension, an optional count and a dataset id,
 * each exposed through an unchecked getter and setter.
 */
package com.amazon.rio.j2me.client.services.mShop;

public class SimilarItemsRequest
{
    private String asin;

    /**
     * maxImageDimension is a primitive that reads 0 until set, while count is an Integer that can
     * stay null.
     */
    private int maxImageDimension;

    private Integer count;

    private String datasetId;

    public String getAsin()
    {
        return asin;
    }

    public void setAsin( String value_ )
    {
        asin = value_;
    }

    public int getMaxImageDimension()
    {
        return maxImageDimension;
    }

    public void setMaxImageDimension( int value_ )
    {
        maxImageDimension = value_;
    }

    public Integer getCount()
    {
        return count;
    }

    public void setCount( Integer value_ )
    {
        count = value_;
    }

    public String getDatasetId()
    {
        return datasetId;
    }

    public void setDatasetId( String value_ )
    {
        datasetId = value_;
    }
}
