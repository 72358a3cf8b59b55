package com.amazon.rio.j2me.client.services.mShop;

import java.util.Vector;

/**
 * One line of the cart.
 */
public class CartItem {

    /** Cart item id. */
    private String itemId;

    /** Offer id. */
    private String offerId;

    /** Product ASIN. */
    private String asin;

    /** Product title. */
    private String title;

    /** Short description, or null. */
    private String shortDescription;

    /** Formatted price. */
    private String price;

    /** Quantity. */
    private int quantity;

    /** Messages (Strings) about the item, or null. */
    private Vector messages;

    /** True when the item is saved for later. */
    private boolean isSavedItem;

    /** True when the quantity may be changed. */
    private boolean isQuantityEditable;

    /** Points earned, or null. */
    private String points;

    /** Milliseconds until the item expires, or null. */
    private Integer msToExpiry;

    /** Image address, or null. */
    private String imageUrl;

    /** Author or maker line, or null. */
    private String byLine;

    /** Formatted shipping charge, or null. */
    private String shippingCharge;

    /** Whether it ships with Prime, or null. */
    private Boolean eligibleForPrimeShipping;

    /** Whether it ships with Super Saver Shipping, or null. */
    private Boolean eligibleForSuperSaverShipping;

    /** Binding or format, or null. */
    private String binding;

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String value_) {
        itemId = value_;
    }

    public String getOfferId() {
        return offerId;
    }

    public void setOfferId(String value_) {
        offerId = value_;
    }

    public String getAsin() {
        return asin;
    }

    public void setAsin(String value_) {
        asin = value_;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String value_) {
        title = value_;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public void setShortDescription(String value_) {
        shortDescription = value_;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String value_) {
        price = value_;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int value_) {
        quantity = value_;
    }

    public Vector getMessages() {
        return messages;
    }

    public void setMessages(Vector value_) {
        messages = value_;
    }

    public boolean getIsSavedItem() {
        return isSavedItem;
    }

    public void setIsSavedItem(boolean value_) {
        isSavedItem = value_;
    }

    public boolean getIsQuantityEditable() {
        return isQuantityEditable;
    }

    public void setIsQuantityEditable(boolean value_) {
        isQuantityEditable = value_;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String value_) {
        points = value_;
    }

    public Integer getMsToExpiry() {
        return msToExpiry;
    }

    public void setMsToExpiry(Integer value_) {
        msToExpiry = value_;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String value_) {
        imageUrl = value_;
    }

    public String getByLine() {
        return byLine;
    }

    public void setByLine(String value_) {
        byLine = value_;
    }

    public String getShippingCharge() {
        return shippingCharge;
    }

    public void setShippingCharge(String value_) {
        shippingCharge = value_;
    }

    public Boolean getEligibleForPrimeShipping() {
        return eligibleForPrimeShipping;
    }

    public void setEligibleForPrimeShipping(Boolean value_) {
        eligibleForPrimeShipping = value_;
    }

    public Boolean getEligibleForSuperSaverShipping() {
        return eligibleForSuperSaverShipping;
    }

    public void setEligibleForSuperSaverShipping(Boolean value_) {
        eligibleForSuperSaverShipping = value_;
    }

    public String getBinding() {
        return binding;
    }

    public void setBinding(String value_) {
        binding = value_;
    }
}
