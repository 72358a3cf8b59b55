/*
 * Describes one shipper offered for a trade-in: an id, a display name, a message and an image URL,
 * all strings stored as given.
 */
package com.amazon.rio.j2me.client.services.mShop;

public class TradeInShipper
{
    /**
     * shipperId is independent of shipperName, and no field here is derived from another.
     */
    private String shipperId;

    private String shipperName;

    private String shipperMessage;

    /**
     * imageURL is only a string; nothing here fetches or checks it, and it is null when unset.
     */
    private String imageURL;

    /**
     * The setter and getter
     */

    public String getShipperId()
    {
        return shipperId;
    }

    public void setShipperId( String value_ )
    {
         this.shipperId = value_;
    }

    public String getShipperName()
    {
        return shipperName;
    }

    public void setShipperName( String value_ )
    {
         this.shipperName = value_;
    }

    public String getShipperMessage()
    {
        return shipperMessage;
    }

    public void setShipperMessage( String value_ )
    {
         this.shipperMessage = value_;
    }

    public String getImageURL()
    {
        return imageURL;
    }

    public void setImageURL( String value_ )
    {
         this.imageURL = value_;
    }

}
