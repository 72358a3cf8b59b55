/*
 * Describes one trade-in offer for a condition: its id, its UI label, its price text and a
 * description key, all plain strings.
 */
package com.amazon.rio.j2me.client.services.mShop;

public class TradeInOffer
{
    private String conditionId;

    private String conditionUiString;

    /**
     * The price is kept as text, so comparing offers by price means the caller has to parse it.
     */
    private String price;

    /**
     * The key is only stored; this class does not resolve it to a description.
     */
    private String conditionDescriptionKey;

    /**
     * The setter and getter
     */

    public String getConditionId()
    {
        return conditionId;
    }

    public void setConditionId( String value_ )
    {
         this.conditionId = value_;
    }

    public String getConditionUiString()
    {
        return conditionUiString;
    }

    public void setConditionUiString( String value_ )
    {
         this.conditionUiString = value_;
    }

    public String getPrice()
    {
        return price;
    }

    public void setPrice( String value_ )
    {
         this.price = value_;
    }

    public String getConditionDescriptionKey()
    {
        return conditionDescriptionKey;
    }

    public void setConditionDescriptionKey( String value_ )
    {
         this.conditionDescriptionKey = value_;
    }

}
