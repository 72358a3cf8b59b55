package com.amazon.rio.j2me.client.services.mShop;

/**
 * This object contains information on all items on Trade-In. 
 *
 */
public class GetTradeInListResponse  
{

    /**
     * Null until set. The decoder may also leave it null.
     */
    private TradeInList tradeInList;

    /**
     * Gets the tradeInList property of this object.
     *
     * @return the tradeInList
     */
    public TradeInList getTradeInList()
    {
        return tradeInList;
    }

    /**
     * Sets the value of the tradeInList property of this object.
     *
     * @param value_
     *        the value to set
     */
    public void setTradeInList( TradeInList value_ )
    {   
        tradeInList = value_;
    }
}
