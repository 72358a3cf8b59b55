/*
 * Holds one order's fields. Each setter keeps its argument by reference and each getter returns
 * that same reference. So a Vector passed in and edited later shows those edits through the
 * getter. The Vectors are untyped, so callers must cast their elements to the types the field
 * comments name.
 */
package com.amazon.rio.j2me.client.services.mShop;

import java.util.Vector;

/**
 * One order of a purchase. Every field may be null.
 */
public class Order {

    /** Order id. */
    private String orderId;

    /** Status lines (Strings). */
    private Vector status;

    /** Item entries. */
    private Vector item;

    /** Seller name. */
    private String merchantName;

    /** ShippingOption entries. */
    private Vector shippingOption;

    /** ShippingSpeed entries. */
    private Vector shippingSpeed;

    /** Shipping message. */
    private RichMessage shippingMessage;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String value_) {
        orderId = value_;
    }

    /**
     * Each element must be cast to String when read, because the Vector does not enforce that
     * type.
     */
    public Vector getStatus() {
        return status;
    }

    public void setStatus(Vector value_) {
        status = value_;
    }

    /**
     * Returns null, not an empty Vector, when setItem was never called.
     */
    public Vector getItem() {
        return item;
    }

    public void setItem(Vector value_) {
        item = value_;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String value_) {
        merchantName = value_;
    }

    /**
     * Options and speeds are held in two separate Vectors, and nothing here ties an entry in one
     * to an entry in the other.
     */
    public Vector getShippingOption() {
        return shippingOption;
    }

    public void setShippingOption(Vector value_) {
        shippingOption = value_;
    }

    public Vector getShippingSpeed() {
        return shippingSpeed;
    }

    public void setShippingSpeed(Vector value_) {
        shippingSpeed = value_;
    }

    public RichMessage getShippingMessage() {
        return shippingMessage;
    }

    public void setShippingMessage(RichMessage value_) {
        shippingMessage = value_;
    }
}
