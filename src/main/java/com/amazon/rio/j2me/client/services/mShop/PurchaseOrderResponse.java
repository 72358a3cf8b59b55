/*
 * Holds the state of a purchase in progress as plain fields, each with a getter that returns the
 * stored reference and a setter that replaces it. Nothing is checked, derived or defaulted, so a
 * caller must test for null before use. List fields are raw Vectors whose element types are known
 * only from the field comments, so each element needs a cast when read.
 */
package com.amazon.rio.j2me.client.services.mShop;

import java.util.Vector;

/**
 * State of a purchase in progress. Every field may be null.
 */
public class PurchaseOrderResponse {

    /** Error messages (Strings). */
    private Vector error;

    /** Information messages (Strings). */
    private Vector info;

    /** RichMessage entries. */
    private Vector purchaseMessages;

    /** Purchase status. */
    private PurchaseStatus purchaseStatus;

    /** Billing address. */
    private Address billingAddress;

    /** Shipping address. */
    private Address shippingAddress;

    /** Order entries. */
    private Vector order;

    /** Order totals. */
    private OrderSummary orderSummary;

    /** Acknowledgement text. */
    private String acknowledgement;

    /** Payment plan. */
    private PaymentPlan paymentPlan;

    /** GiftOptionSummary entries. */
    private Vector giftOptionSummary;

    /** Buy-now session id. */
    private String buyNowSessionId;

    /** InvoiceCategory entries. */
    private Vector invoiceCategories;

    /** CreditCardType entries. */
    private Vector creditCardType;

    /** PaymentType entries. */
    private Vector paymentType;

    /** PaymentMethod entries. */
    private Vector paymentMethod;

    /** PaymentMethodInfo entries. */
    private Vector paymentMethodInfo;

    /** Address entries. */
    private Vector address;

    /** Ids (Strings) of confirmed orders. */
    private Vector confirmedOrderId;

    /** Recipient name. */
    private String recipientName;

    /** Milliseconds left to check out. */
    private Integer msToCheckout;

    /**
     * Returns the stored Vector itself, not a copy, so adding or removing messages through it
     * changes this response. Elements come back as Object and must be cast to String.
     */
    public Vector getError() {
        return error;
    }

    /**
     * Stores the given reference as is. Passing null clears the errors, and later changes to the
     * passed Vector show through getError.
     */
    public void setError(Vector value_) {
        error = value_;
    }

    public Vector getInfo() {
        return info;
    }

    public void setInfo(Vector value_) {
        info = value_;
    }

    /**
     * Elements are RichMessage objects typed as Object, so a wrong cast fails only at run time
     * with ClassCastException.
     */
    public Vector getPurchaseMessages() {
        return purchaseMessages;
    }

    public void setPurchaseMessages(Vector value_) {
        purchaseMessages = value_;
    }

    public PurchaseStatus getPurchaseStatus() {
        return purchaseStatus;
    }

    public void setPurchaseStatus(PurchaseStatus value_) {
        purchaseStatus = value_;
    }

    /**
     * Billing and shipping addresses are separate fields. Setting one never changes the other,
     * even when both hold the same Address instance.
     */
    public Address getBillingAddress() {
        return billingAddress;
    }

    public void setBillingAddress(Address value_) {
        billingAddress = value_;
    }

    public Address getShippingAddress() {
        return shippingAddress;
    }

    public void setShippingAddress(Address value_) {
        shippingAddress = value_;
    }

    public Vector getOrder() {
        return order;
    }

    public void setOrder(Vector value_) {
        order = value_;
    }

    public OrderSummary getOrderSummary() {
        return orderSummary;
    }

    public void setOrderSummary(OrderSummary value_) {
        orderSummary = value_;
    }

    public String getAcknowledgement() {
        return acknowledgement;
    }

    public void setAcknowledgement(String value_) {
        acknowledgement = value_;
    }

    public PaymentPlan getPaymentPlan() {
        return paymentPlan;
    }

    public void setPaymentPlan(PaymentPlan value_) {
        paymentPlan = value_;
    }

    public Vector getGiftOptionSummary() {
        return giftOptionSummary;
    }

    public void setGiftOptionSummary(Vector value_) {
        giftOptionSummary = value_;
    }

    public String getBuyNowSessionId() {
        return buyNowSessionId;
    }

    /**
     * The session id is stored without any check, so an empty or null value is kept as given.
     */
    public void setBuyNowSessionId(String value_) {
        buyNowSessionId = value_;
    }

    public Vector getInvoiceCategories() {
        return invoiceCategories;
    }

    public void setInvoiceCategories(Vector value_) {
        invoiceCategories = value_;
    }

    public Vector getCreditCardType() {
        return creditCardType;
    }

    public void setCreditCardType(Vector value_) {
        creditCardType = value_;
    }

    public Vector getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(Vector value_) {
        paymentType = value_;
    }

    public Vector getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(Vector value_) {
        paymentMethod = value_;
    }

    /**
     * Entries of this Vector are not tied by index to those of getPaymentMethod; nothing here
     * keeps the two lists the same length.
     */
    public Vector getPaymentMethodInfo() {
        return paymentMethodInfo;
    }

    public void setPaymentMethodInfo(Vector value_) {
        paymentMethodInfo = value_;
    }

    public Vector getAddress() {
        return address;
    }

    public void setAddress(Vector value_) {
        address = value_;
    }

    /**
     * Each element is an order id to be cast to String. The Vector is shared with the caller, not
     * copied.
     */
    public Vector getConfirmedOrderId() {
        return confirmedOrderId;
    }

    public void setConfirmedOrderId(Vector value_) {
        confirmedOrderId = value_;
    }

    public String getRecipientName() {
        return recipientName;
    }

    public void setRecipientName(String value_) {
        recipientName = value_;
    }

    /**
     * Boxed Integer, so an absent countdown is null. Unboxing it into an int without a check
     * throws NullPointerException.
     */
    public Integer getMsToCheckout() {
        return msToCheckout;
    }

    /**
     * Accepts null to clear the countdown. There is no range check, so zero or a negative value is
     * stored unchanged.
     */
    public void setMsToCheckout(Integer value_) {
        msToCheckout = value_;
    }
}
