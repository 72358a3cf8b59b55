package com.amazon.rio.j2me.client.services.mShop;

import java.util.Vector;

/**
 * One shipping speed offered for an order.
 */
public class ShippingSpeed {

    /** Text shown to the user. */
    private String shipSpeedText;

    /** Key of the speed. */
    private String shipSpeedKey;

    /** Selection marker, or null. */
    private Integer selected;

    /** Earliest delivery date, or null. */
    private Integer earliestDate;

    /** Latest delivery date, or null. */
    private Integer latestDate;

    /** KeyValuePair delivery time choices, or null. */
    private Vector deliveryTimePreference;

    /** Whether delivery remarks are allowed, or null. */
    private Boolean deliveryInstructionRemarkSupported;

    public String getShipSpeedText() {
        return shipSpeedText;
    }

    public void setShipSpeedText(String value_) {
        shipSpeedText = value_;
    }

    public String getShipSpeedKey() {
        return shipSpeedKey;
    }

    public void setShipSpeedKey(String value_) {
        shipSpeedKey = value_;
    }

    public Integer getSelected() {
        return selected;
    }

    public void setSelected(Integer value_) {
        selected = value_;
    }

    public Integer getEarliestDate() {
        return earliestDate;
    }

    public void setEarliestDate(Integer value_) {
        earliestDate = value_;
    }

    public Integer getLatestDate() {
        return latestDate;
    }

    public void setLatestDate(Integer value_) {
        latestDate = value_;
    }

    public Vector getDeliveryTimePreference() {
        return deliveryTimePreference;
    }

    public void setDeliveryTimePreference(Vector value_) {
        deliveryTimePreference = value_;
    }

    public Boolean getDeliveryInstructionRemarkSupported() {
        return deliveryInstructionRemarkSupported;
    }

    public void setDeliveryInstructionRemarkSupported(Boolean value_) {
        deliveryInstructionRemarkSupported = value_;
    }
}
