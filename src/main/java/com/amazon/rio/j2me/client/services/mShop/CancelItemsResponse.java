/*
 * Result object that CancelItemsClientRequestReply hands to its listener: an AccountOrder plus
 * Vectors of shipping speeds and errors.
 */
package com.amazon.rio.j2me.client.services.mShop;

import java.util.Vector;

public class CancelItemsResponse {
    private AccountOrder accountOrder;
    private Vector shippingSpeed;
    /**
     * These errors travel as data inside a successful reply, apart from the ApplicationException
     * path in the reply handler.
     */
    private Vector error;
    
    public AccountOrder getAccountOrder() {
        return this.accountOrder;
    }
    
    public void setAccountOrder(AccountOrder a) {
        accountOrder = a;
    }
    
    public Vector getShippingSpeed() {
        return this.shippingSpeed;
    }
    
    public void setShippingSpeed(Vector v) {
        shippingSpeed = v;
    }
    
    public Vector getError() {
        return this.error;
    }
    
    public void setError(Vector v) {
        error = v;
    }
}
