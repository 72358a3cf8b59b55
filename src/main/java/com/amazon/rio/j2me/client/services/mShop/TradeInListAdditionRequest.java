/*
 * Request values for adding one entry to a trade-in list: asin, quantity and condition id.
 */
package com.amazon.rio.j2me.client.services.mShop;

public class TradeInListAdditionRequest
{
    private String asin;

    /**
     * Integer, so quantity may be left null, unlike the int quantity in TradeInListUpdateItem.
     */
    private Integer quantity;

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

    public Integer getQuantity()
    {
        return quantity;
    }

    public void setQuantity( Integer value_ )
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
