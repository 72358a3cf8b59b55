/*
 * Carries a condensed view of one order: status, id, date, modify flag, recipient, total, shipping
 * speed and a Vector of shipment summaries, each behind a plain getter and setter. Nothing is
 * checked or copied, so unset fields read as null, 0 or false, and the Vector is shared with
 * whoever passed it in.
 */
package com.amazon.rio.j2me.client.services.mShop;

import java.util.Vector;

public class AccountOrderFullSummary {
    /**
     * Defaults to false, so an order read before this is set reports that it cannot be modified.
     */
    private boolean canModify;
    private int orderDate;
    private String orderId;
    private String orderTotal;
    private String recipient;
    /**
     * The Vector does not fix its element type, so readers must cast each element to whatever the
     * producer stored.
     */
    private Vector shipmentSummary;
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

    public Vector getShipmentSummary() {
        return this.shipmentSummary;
    }

    public void setShipmentSummary(Vector shipmentSummary) {
        this.shipmentSummary = shipmentSummary;
    }
}
