/*
 * Mutable shipment record with the same fields as Shipment except shippingSpeed and
 * shippingOption, each held in a private field and exposed through a getter and setter that store
 * and return the value with no checks or copies.
 */
package com.amazon.rio.j2me.client.services.mShop;

import java.util.Vector;

public class ShipmentSummary
{
    /**
     * Raw Vector with no element type, so readers must cast each element; the getter returns this
     * same Vector, so edits made through it are seen by every holder of this summary.
     */
    private Vector shipmentItem;

    private String shippingStatus;

    private String deliveryStatus;

    private String status;

    private String shipmentId;

    private String deliveryTimePreference;

    private String deliveryInstructionRemark;

    private String shipMethod;

    private String trackingNumber;

    public Vector getShipmentItem()
    {
        return shipmentItem;
    }

    /**
     * Stores the passed Vector reference itself, so later changes the caller makes to that Vector
     * show up here; null is accepted.
     */
    public void setShipmentItem( Vector value_ )
    {
        shipmentItem = value_;
    }

    public String getShippingStatus()
    {
        return shippingStatus;
    }

    public void setShippingStatus( String value_ )
    {
        shippingStatus = value_;
    }

    public String getDeliveryStatus()
    {
        return deliveryStatus;
    }

    public void setDeliveryStatus( String value_ )
    {
        deliveryStatus = value_;
    }

    public String getStatus()
    {
        return status;
    }

    public void setStatus( String value_ )
    {
        status = value_;
    }

    public String getShipmentId()
    {
        return shipmentId;
    }

    public void setShipmentId( String value_ )
    {
        shipmentId = value_;
    }

    public String getDeliveryTimePreference()
    {
        return deliveryTimePreference;
    }

    public void setDeliveryTimePreference( String value_ )
    {
        deliveryTimePreference = value_;
    }

    public String getDeliveryInstructionRemark()
    {
        return deliveryInstructionRemark;
    }

    public void setDeliveryInstructionRemark( String value_ )
    {
        deliveryInstructionRemark = value_;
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
}
