/*
 * Mutable description of one shipping choice: name, option key, price text, delivery date,
 * getItText and remaining minutes, each with a plain getter and setter.
 */
package com.amazon.rio.j2me.client.services.mShop;

public class ShippingOffer
{
    private String name;

    private String shipOption;

    private String price;

    /**
     * Date here is the type from this package, not java.util.Date, since the file imports nothing.
     */
    private Date deliveryDate;

    private String getItText;

    /**
     * Integer, so it can be null when unset; no range is checked, so negative values are stored
     * too.
     */
    private Integer remainingMinutes;

    public String getName()
    {
        return name;
    }

    public void setName( String value_ )
    {
        name = value_;
    }

    public String getShipOption()
    {
        return shipOption;
    }

    public void setShipOption( String value_ )
    {
        shipOption = value_;
    }

    public String getPrice()
    {
        return price;
    }

    public void setPrice( String value_ )
    {
        price = value_;
    }

    public Date getDeliveryDate()
    {
        return deliveryDate;
    }

    public void setDeliveryDate( Date value_ )
    {
        deliveryDate = value_;
    }

    public String getGetItText()
    {
        return getItText;
    }

    public void setGetItText( String value_ )
    {
        getItText = value_;
    }

    public Integer getRemainingMinutes()
    {
        return remainingMinutes;
    }

    public void setRemainingMinutes( Integer value_ )
    {
        remainingMinutes = value_;
    }
}
