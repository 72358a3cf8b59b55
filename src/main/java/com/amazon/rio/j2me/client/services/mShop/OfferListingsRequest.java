/*
 * Carries the parameters of an offer-listings query: an Asin, a page number and size, a condition
 * type, a sort order and a product group id, which OfferListingsClientRequestReply hands to its
 * encoder.
 */
package com.amazon.rio.j2me.client.services.mShop;

public class OfferListingsRequest {
	public String getAsin()
    {
          return aPAsin;
    }

    public void setAsin(String value_)
    {
          aPAsin = value_;
    }

    public int getPage()
    {
          return aPPage;
    }

    public void setPage(int value_)
    {
          aPPage = value_;
    }

    public int getSize()
    {
          return aPSize;
    }

    public void setSize(int value_)
    {
          aPSize = value_;
    }

    public String getConditionType()
    {
          return aPConditionType;
    }

    public void setConditionType(String value_)
    {
          aPConditionType = value_;
    }

    public String getSort()
    {
          return aPSort;
    }

    public void setSort(String value_)
    {
          aPSort = value_;
    }

    public String getProductGroupId()
    {
          return aPProductGroupId;
    }

    public void setProductGroupId(String value_)
    {
          aPProductGroupId = value_;
    }

    private java.lang.String aPAsin;
    /**
     * Page and size are ints with no range checks here; left unset they are 0, while the string
     * fields stay null.
     */
    private int aPPage;
    private int aPSize;
    private java.lang.String aPConditionType;
    private java.lang.String aPSort;
    private java.lang.String aPProductGroupId;
}
