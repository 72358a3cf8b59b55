package com.amazon.rio.j2me.client.services.mShop;

import java.util.Vector;

/**
 * Request for gift options. No field is checked, and strings and Vectors stay null until set.
 */
public class SetGiftOptionsRequest {
    
    private String cartId;
    private String orderId;
    /**
     * All three Vectors are kept by reference, not copied, and nothing here compares their sizes.
     */
    private Vector giftOptionKeys;
    private Vector giftMessages;
    private Vector giftWrapOptions;
    /**
     * A primitive, so it reads false when never set and has no unset state.
     */
    private boolean printPrice;
    
    /**
     * @return  the cartId
     */
    public String getCartId() {
        return cartId;
    }
    
    /**
     * @param value the cartId to set
     */
    public void setCartId(String value) {
        this.cartId = value;
    }
    
    /**
     * @return  the orderId
     */
    public String getOrderId() {
        return orderId;
    }
    
    /**
     * @param value the orderId to set
     */
    public void setOrderId(String value) {
        this.orderId = value;
    }
    
    /**
     * @return  the giftOptionKeys
     */
    public Vector getGiftOptionKeys() {
        return giftOptionKeys;
    }
    
    /**
     * @param value the giftOptionKeys to set
     */
    public void setGiftOptionKeys(Vector value) {
        this.giftOptionKeys = value;
    }
    
    /**
     * @return  the giftMessages
     */
    public Vector getGiftMessages() {
        return giftMessages;
    }
    
    /**
     * @param value the giftMessages to set
     */
    public void setGiftMessages(Vector value) {
        this.giftMessages = value;
    }
    
    /**
     * @return  the giftWrapOptions
     */
    public Vector getGiftWrapOptions() {
        return giftWrapOptions;
    }
    
    /**
     * @param value the giftWrapOptions to set
     */
    public void setGiftWrapOptions(Vector value) {
        this.giftWrapOptions = value;
    }
    
    /**
     * @return  the printPrice
     */
    public boolean getPrintPrice() {
        return printPrice;
    }
    
    /**
     * @param value the printPrice to set
     */
    public void setPrintPrice(boolean value) {
        this.printPrice = value;
    }
}
