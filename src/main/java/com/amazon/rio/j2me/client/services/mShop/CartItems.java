/*
 * Cart contents given to CartResponseListener.completed: a Vector of cart items, a subtotal and a
 * points total as strings, and a Vector of messages.
 */
package com.amazon.rio.j2me.client.services.mShop;

import java.util.Vector;

public class CartItems {
    private Vector cartItem;
    /**
     * Amounts are kept as strings, so this class does no arithmetic or formatting on them.
     */
    private String subtotal;
    private Vector messages;
    private String pointsTotal;
    
    public Vector getCartItem() {
        return this.cartItem;
    }
    
    public void setCartItem(Vector v) {
        cartItem = v;
    }
    
    public String getSubtotal() {
        return this.subtotal;
    }
    
    public void setSubtotal(String s) {
        subtotal = s;
    }
    
    public Vector getMessages() {
        return this.messages;
    }
    
    public void setMessages(Vector v) {
        messages = v;
    }
    
    public String getPointsTotal() {
        return this.pointsTotal;
    }
    
    public void setPointsTotal(String s) {
        pointsTotal = s;
    }
}
