/*
 * Summarises a set of offers: a count, the lowest and highest prices kept as strings, and a flag
 * named SomeViolateMap.
 */
package com.amazon.rio.j2me.client.services.mShop;

public class OffersSummary {
	public int getCount()
    {
          return aPCount;
    }

    public void setCount(int value_)
    {
          aPCount = value_;
    }

    public String getLowestPrice()
    {
          return aPLowestPrice;
    }

    public void setLowestPrice(String value_)
    {
          aPLowestPrice = value_;
    }

    public String getHighestPrice()
    {
          return aPHighestPrice;
    }

    public void setHighestPrice(String value_)
    {
          aPHighestPrice = value_;
    }

    public Boolean getSomeViolateMap()
    {
          return aPSomeViolateMap;
    }

    public void setSomeViolateMap(Boolean value_)
    {
          aPSomeViolateMap = value_;
    }

    private int aPCount;
    private java.lang.String aPLowestPrice;
    private java.lang.String aPHighestPrice;
    /**
     * Held as a boxed Boolean, so it can be null to mean not provided, while the int count falls
     * back to 0; the prices are text, so no arithmetic happens here.
     */
    private Boolean aPSomeViolateMap;
}
