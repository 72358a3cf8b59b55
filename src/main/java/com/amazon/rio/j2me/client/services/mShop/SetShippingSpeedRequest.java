/*
 * Mutable holder for the order id and shipping speed strings that
 * SetShippingSpeedClientRequestReply passes to SetShippingSpeedRequestDefaultEncoder when it
 * writes a setShippingSpeed request.
 */
package com.amazon.rio.j2me.client.services.mShop;

public class SetShippingSpeedRequest
{
    private String orderId;
    private String shippingSpeed;

    public String getOrderId()
    {
        return orderId;
    }

    public void setOrderId( String value_ )
    {
        orderId = value_;
    }

    public String getShippingSpeed()
    {
        return shippingSpeed;
    }

    public void setShippingSpeed( String value_ )
    {
        shippingSpeed = value_;
    }
}
