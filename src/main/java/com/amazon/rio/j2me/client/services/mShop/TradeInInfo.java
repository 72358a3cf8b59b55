/*
 * Groups a BasicProductInfo, a display price string and a raw Vector of offers for one trade-in
 * product.
 */
package com.amazon.rio.j2me.client.services.mShop;

import java.util.Vector;

public class TradeInInfo
{
    private BasicProductInfo basicProduct;

    /**
     * The price is held as display text, so no arithmetic or currency handling happens in this
     * class.
     */
    private String displayPrice;

    /**
     * The getter returns the stored Vector itself, so changes made through it show up in this
     * object.
     */
    private Vector offers;

    /**
     * The setter and getter
     */

    public String getDisplayPrice()
    {
        return displayPrice;
    }

    public void setDisplayPrice( String value_ )
    {
         this.displayPrice = value_;
    }

    public BasicProductInfo getBasicProduct()
    {
        return basicProduct;
    }

    public void setBasicProduct( BasicProductInfo value_ )
    {
         this.basicProduct = value_;
    }

    public Vector getOffers()
    {
        return offers;
    }

    public void setOffers( Vector value_ )
    {
         this.offers = value_;
    }

}
