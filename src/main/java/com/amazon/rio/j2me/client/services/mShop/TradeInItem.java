/*
 * Mutable state of one entry in a trade-in list: quantity limits, the chosen condition, price,
 * date added, product details, available offers and per-item error messages. Each field is written
 * and read through a plain setter and getter, with no checks between them.
 */
package com.amazon.rio.j2me.client.services.mShop;

import java.util.Vector;

public class TradeInItem
{
    /**
     * Primitive int, so quantity and maxQuantity read 0 until set, and nothing here keeps quantity
     * at or below maxQuantity.
     */
    private int quantity;

    private int maxQuantity;

    private String selectedConditionId;

    private String price;

    /**
     * Integer, unlike the quantities, so an unset dateAdded stays null rather than reading 0.
     */
    private Integer dateAdded;

    private BasicProductInfo basicProduct;

    /**
     * Both Vectors are raw and returned by reference, so a caller that changes them changes this
     * item.
     */
    private Vector offers;

    private Vector errorMessages;

    /**
     * The setter and getter
     */

    public int getQuantity()
    {
        return quantity;
    }

    public void setQuantity( int value_ )
    {
         this.quantity = value_;
    }

    public int getMaxQuantity()
    {
        return maxQuantity;
    }

    public void setMaxQuantity( int value_ )
    {
         this.maxQuantity = value_;
    }

    public String getSelectedConditionId()
    {
        return selectedConditionId;
    }

    public void setSelectedConditionId( String value_ )
    {
         this.selectedConditionId = value_;
    }

    public String getPrice()
    {
        return price;
    }

    public void setPrice( String value_ )
    {
         this.price = value_;
    }

    public Integer getDateAdded()
    {
        return dateAdded;
    }

    public void setDateAdded( Integer value_ )
    {
         this.dateAdded = value_;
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

    public Vector getErrorMessages()
    {
        return errorMessages;
    }

    public void setErrorMessages( Vector value_ )
    {
         this.errorMessages = value_;
    }

}
