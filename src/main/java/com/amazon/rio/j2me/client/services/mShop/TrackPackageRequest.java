package com.amazon.rio.j2me.client.services.mShop;

/**
 * Request body encoded by TrackPackageRequestDefaultEncoder. All three identifiers are strings and
 * may be left null, since no setter checks them.
 */
public class TrackPackageRequest
{
    private String orderId;

    private String shipMethod;

    private String trackingNum;

    /**
     * The setter and getter
     */

    public String getOrderId()
    {
        return orderId;
    }

    public void setOrderId( String value_ )
    {
         this.orderId = value_;
    }

    public String getShipMethod()
    {
        return shipMethod;
    }

    public void setShipMethod( String value_ )
    {
         this.shipMethod = value_;
    }

    public String getTrackingNum()
    {
        return trackingNum;
    }

    public void setTrackingNum( String value_ )
    {
         this.trackingNum = value_;
    }

}
