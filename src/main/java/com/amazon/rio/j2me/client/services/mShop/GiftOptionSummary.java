package com.amazon.rio.j2me.client.services.mShop;

import java.util.Vector;

/**
 * Gift option settings for one order, with its per-item entries.
 */
public class GiftOptionSummary  
{

	private String orderId;

    /**
     * Boolean so null (unset) stays distinct from false.
     */
    private Boolean printPrice;

    /**
     * Raw Vector with no element type enforced. It is null until set.
     */
    private Vector giftOptionItem;

    /**
     * Gets the orderId property of this object.
     *
     * @return the orderId
     */
    public String getOrderId()
    {
        return orderId;
    }

    /**
     * Sets the value of the orderId property of this object.
     *
     * @param value_
     *        the value to set
     */
    public void setOrderId( String value_ )
    {   
        orderId = value_;
    }

    /**
     * Gets the printPrice property of this object.
     *
     * @return the printPrice
     */
    public Boolean getPrintPrice()
    {
        return printPrice;
    }

    /**
     * Sets the value of the printPrice property of this object.
     *
     * @param value_
     *        the value to set
     */
    public void setPrintPrice( Boolean value_ )
    {   
        printPrice = value_;
    }

    /**
     * Gets the giftOptionItem property of this object.
     *
     * @return the giftOptionItem
     */
    public Vector getGiftOptionItem()
    {
        return giftOptionItem;
    }

    /**
     * Sets the value of the giftOptionItem property of this object.
     *
     * @param value_
     *        the value to set
     */
    public void setGiftOptionItem( Vector value_ )
    {   
        giftOptionItem = value_;
    }
	
}
