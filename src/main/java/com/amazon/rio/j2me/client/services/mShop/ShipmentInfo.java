/*
 * Mutable shipment record keyed by order id, holding dates, destination, ship method, tracking
 * number and status, each read and written through a plain getter and setter with no checks.
 */
package com.amazon.rio.j2me.client.services.mShop;

public class ShipmentInfo
{
    /**
     * Integer rather than int, so the arrival date can be null when never set, unlike
     * shipmentDate.
     */
    private Integer arrivalDate;

    private String orderId;

    /**
     * A primitive int reads 0 until set, so an unset shipment date cannot be told apart from a
     * stored 0.
     */
    private int shipmentDate;

    private String destination;

    private String shipMethod;

    private String trackingNumber;

    private String status;

    public String getOrderId()
    {
        return orderId;
    }

    public void setOrderId( String value_ )
    {
        orderId = value_;
    }

    public int getShipmentDate()
    {
        return shipmentDate;
    }

    public void setShipmentDate( int value_ )
    {
        shipmentDate = value_;
    }

    public Integer getArrivalDate()
    {
        return arrivalDate;
    }

    public void setArrivalDate( Integer value_ )
    {
        arrivalDate = value_;
    }

    public String getDestination()
    {
        return destination;
    }

    public void setDestination( String value_ )
    {
        destination = value_;
    }

    public String getShipMethod()
    {
        return shipMethod;
    }

    public void setShipMethod( String value_ )
    {
        shipMethod = value_;
    }

    public String getTrackingNumber()
    {
        return trackingNumber;
    }

    public void setTrackingNumber( String value_ )
    {
        trackingNumber = value_;
    }

    public String getStatus()
    {
        return status;
    }

    public void setStatus( String value_ )
    {
        status = value_;
    }
}
