/*
 * Describes one order at list level: status, id, date, modify flag, recipient, total, shipping
 * speed and a Vector of order items, all behind plain getters and setters. No value is validated
 * or copied. Unset fields read as null, 0 or false, and the items Vector is the caller's own
 * instance.
 */
package com.amazon.rio.j2me.client.services.mShop;

import java.util.Vector;

public class AccountOrderSummary {
    /**
     * An untyped list of the order's items that callers must cast themselves. An unset value is
     * null rather than an empty Vector.
     */
    private Vector accountOrderItems;
    private boolean canModify;
    private int orderDate;
    private String orderId;
    private String orderTotal;
    private String recipient;
    private ShippingSpeed shippingSpeed;
    private String status;

    public String getStatus() {
        return this.status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getOrderId() {
        return this.orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getOrderDate() {
        return this.orderDate;
    }

    public void setOrderDate(int orderDate) {
        this.orderDate = orderDate;
    }

    public boolean getCanModify() {
        return this.canModify;
    }

    public void setCanModify(boolean canModify) {
        this.canModify = canModify;
    }

    public String getRecipient() {
        return this.recipient;
    }

    public void setRecipient(String recipient) {
        this.recipient = recipient;
    }

    public Vector getAccountOrderItems() {
        return this.accountOrderItems;
    }

    public void setAccountOrderItems(Vector accountOrderItems) {
        this.accountOrderItems = accountOrderItems;
    }

    public String getOrderTotal() {
        return this.orderTotal;
    }

    public void setOrderTotal(String orderTotal) {
        this.orderTotal = orderTotal;
    }

    public ShippingSpeed getShippingSpeed() {
        return this.shippingSpeed;
    }

    public void setShippingSpeed(ShippingSpeed shippingSpeed) {
        this.shippingSpeed = shippingSpeed;
    }
}
