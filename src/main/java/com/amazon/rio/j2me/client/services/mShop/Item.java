package com.amazon.rio.j2me.client.services.mShop;

import java.util.Vector;

/**
 * One item of an order.
 */
public class Item {

    /** Product ASIN, or null. */
    private String asin;

    /** Product title, or null. */
    private String title;

    /** Status lines (Strings), or null. */
    private Vector status;

    /** Item id, or null. */
    private String itemId;

    /** Line item id, or null. */
    private String lineItemId;

    /** Formatted price, or null. */
    private String price;

    /** Quantity. */
    private int quantity;

    /** Seller, or null. */
    private MerchantInfo merchantInfo;

    /** Image address, or null. */
    private String imageUrl;

    /** Binding or format, or null. */
    private String binding;

    /** Author or maker line, or null. */
    private String byLine;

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

    public Vector getStatus() {
        return status;
    }

    public void setStatus(Vector value_) {
        status = value_;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String value_) {
        itemId = value_;
    }

    public String getLineItemId() {
        return lineItemId;
    }

    public void setLineItemId(String value_) {
        lineItemId = value_;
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

    public MerchantInfo getMerchantInfo() {
        return merchantInfo;
    }

    public void setMerchantInfo(MerchantInfo value_) {
        merchantInfo = value_;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String value_) {
        imageUrl = value_;
    }

    public String getBinding() {
        return binding;
    }

    public void setBinding(String value_) {
        binding = value_;
    }

    public String getByLine() {
        return byLine;
    }

    public void setByLine(String value_) {
        byLine = value_;
    }
}
