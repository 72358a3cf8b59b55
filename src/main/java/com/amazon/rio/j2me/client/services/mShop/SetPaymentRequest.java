package com.amazon.rio.j2me.client.services.mShop;

/**
 * Names a cart, a payment method and a payment id. The purchase payment-method call sends it
 * through SetPaymentRequestDefaultEncoder. Fields stay null until set.
 */
public class SetPaymentRequest {
    
    private String cartId;
    private String paymentMethod;
    private String paymentId;
    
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
     * @return  the paymentMethod
     */
    public String getPaymentMethod() {
        return paymentMethod;
    }
    
    /**
     * @param value the paymentMethod to set
     */
    public void setPaymentMethod(String value) {
        this.paymentMethod = value;
    }
    
    /**
     * @return  the paymentId
     */
    public String getPaymentId() {
        return paymentId;
    }
    
    /**
     * @param value the paymentId to set
     */
    public void setPaymentId(String value) {
        this.paymentId = value;
    }
}
