/*
 * Holds the details of one account order as plain mutable fields, each read and written through a
 * matching getter and setter with no validation, copying or defaults beyond Java's own. Money
 * amounts are kept as strings and the order date as an int. Nested parts such as addresses,
 * shipments, payment plan, summary and invoice are held by reference, so a caller that changes a
 * returned object changes the order itself.
 */
package com.amazon.rio.j2me.client.services.mShop;

import java.util.Vector;

public class AccountOrder {
    private Address billingAddress;
    private boolean canModify;
    private InvoiceInfo invoiceInfo;
    /**
     * Stored as a raw int with no conversion or range check, and it reads as 0 until set.
     */
    private int orderDate;
    private String orderId;
    private OrderSummary orderSummary;
    /**
     * Totals are strings, so any formatting or currency handling happens wherever they are
     * produced or shown, not in this class.
     */
    private String orderTotal;
    private PaymentPlan paymentPlan;
    private String recipientName;
    private String refundTotal;
    /**
     * An untyped Vector of shipments. The setter stores the caller's instance as is, so later
     * changes to that Vector are seen through getShipment.
     */
    private Vector shipment;
    private Address shippingAddress;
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

    public String getOrderTotal() {
        return this.orderTotal;
    }

    public void setOrderTotal(String orderTotal) {
        this.orderTotal = orderTotal;
    }

    public String getRefundTotal() {
        return this.refundTotal;
    }

    public void setRefundTotal(String refundTotal) {
        this.refundTotal = refundTotal;
    }

    public Address getShippingAddress() {
        return this.shippingAddress;
    }

    public void setShippingAddress(Address shippingAddress) {
        this.shippingAddress = shippingAddress;
    }

    public Address getBillingAddress() {
        return this.billingAddress;
    }

    public void setBillingAddress(Address billingAddress) {
        this.billingAddress = billingAddress;
    }

    public Vector getShipment() {
        return this.shipment;
    }

    public void setShipment(Vector shipment) {
        this.shipment = shipment;
    }

    public PaymentPlan getPaymentPlan() {
        return this.paymentPlan;
    }

    public void setPaymentPlan(PaymentPlan paymentPlan) {
        this.paymentPlan = paymentPlan;
    }

    public OrderSummary getOrderSummary() {
        return this.orderSummary;
    }

    public void setOrderSummary(OrderSummary orderSummary) {
        this.orderSummary = orderSummary;
    }

    public InvoiceInfo getInvoiceInfo() {
        return this.invoiceInfo;
    }

    public void setInvoiceInfo(InvoiceInfo invoiceInfo) {
        this.invoiceInfo = invoiceInfo;
    }

    public String getRecipientName() {
        return this.recipientName;
    }

    public void setRecipientName(String recipientName) {
        this.recipientName = recipientName;
    }
}
