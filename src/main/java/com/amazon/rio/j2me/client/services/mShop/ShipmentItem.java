/*
 * Mutable line of a shipment: ids, quantity, title, price, merchant details and an image URL, each
 * stored by a setter and returned unchanged by its getter.
 */
package com.amazon.rio.j2me.client.services.mShop;

public class ShipmentItem
{
    private String lineItemId;

    /**
     * Primitive int, so it reads 0 until setQuantity is called, and negative values are stored as
     * given.
     */
    private int quantity;

    private String title;

    /**
     * Price is kept as a String, not a number, so no arithmetic or rounding is done on it here.
     */
    private String price;

    private MerchantInfo merchantInfo;

    private String asin;

    private String imageUrl;

    public String getLineItemId()
    {
        return lineItemId;
    }

    public void setLineItemId( String value_ )
    {
        lineItemId = value_;
    }

    public int getQuantity()
    {
        return quantity;
    }

    public void setQuantity( int value_ )
    {
        quantity = value_;
    }

    public String getTitle()
    {
        return title;
    }

    public void setTitle( String value_ )
    {
        title = value_;
    }

    public String getPrice()
    {
        return price;
    }

    public void setPrice( String value_ )
    {
        price = value_;
    }

    public MerchantInfo getMerchantInfo()
    {
        return merchantInfo;
    }

    public void setMerchantInfo( MerchantInfo value_ )
    {
        merchantInfo = value_;
    }

    public String getAsin()
    {
        return asin;
    }

    public void setAsin( String value_ )
    {
        asin = value_;
    }

    public String getImageUrl()
    {
        return imageUrl;
    }

    public void setImageUrl( String value_ )
    {
        imageUrl = value_;
    }
}
