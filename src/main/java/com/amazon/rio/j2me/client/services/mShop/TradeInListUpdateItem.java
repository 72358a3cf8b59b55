/*
 * Holds one asin, quantity and condition id; the int quantity reads 0 if it is never set, and no
 * bounds are checked.
 */
package com.amazon.rio.j2me.client.services.mShop;

public class TradeInListUpdateItem
{
    private String asin;

    private int quantity;

    /**
     * conditionId is a free string, and nothing here checks it against any offer.
     */
    private String conditionId;

    /**
     * The setter and getter
     */

    public String getAsin()
    {
        return asin;
    }

    public void setAsin( String value_ )
    {
         this.asin = value_;
    }

    public int getQuantity()
    {
        return quantity;
    }

    public void setQuantity( int value_ )
    {
         this.quantity = value_;
    }

    public String getConditionId()
    {
        return conditionId;
    }

    public void setConditionId( String value_ )
    {
         this.conditionId = value_;
    }

}
