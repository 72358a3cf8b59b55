/*
 * Mutable record of one shipment: status strings, identifiers, tracking data, a shipping speed, a
 * shipping option and a list of items, each kept in a private field with a plain getter and
 * setter. No setter checks or copies its argument, so whatever the caller passes, null included,
 * is stored and returned as is.
 */
package com.amazon.rio.j2me.client.services.mShop;

import java.util.Vector;

public class Shipment
{
    /**
     * Raw Vector, so the compiler does not check its element type and callers must cast what they
     * read; getShipmentItem hands out this same Vector, so changes made through it change this
     * Shipment.
     */
    private Vector shipmentItem;

    /**
     * shippingStatus, deliveryStatus and status are three separate fields, so setting one leaves
     * the other two unchanged.
     */
    private String shippingStatus;

    private String deliveryStatus;

    private String status;

    private String shipmentId;

    /**
     * ShippingSpeed and ShippingOption resolve to types in this package, since only Vector is
     * imported.
     */
    private ShippingSpeed shippingSpeed;

    private String deliveryTimePreference;

    private String deliveryInstructionRemark;

    private ShippingOption shippingOption;

    private String shipMethod;

    private String trackingNumber;

    public Vector getShipmentItem()
    {
        return shipmentItem;
    }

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

    public ShippingSpeed getShippingSpeed()
    {
        return shippingSpeed;
    }

    public void setShippingSpeed( ShippingSpeed value_ )
    {
        shippingSpeed = value_;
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

    public ShippingOption getShippingOption()
    {
        return shippingOption;
    }

    public void setShippingOption( ShippingOption value_ )
    {
        shippingOption = value_;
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
