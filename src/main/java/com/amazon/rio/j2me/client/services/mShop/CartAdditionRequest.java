/*
 * Request to add to the cart: a Vector of additions and a click-stream origin string, both null
 * until set.
 */
package com.amazon.rio.j2me.client.services.mShop;

import java.util.Vector;

public class CartAdditionRequest {
    private Vector additions;
    private String clickStreamOrigin;
    
    public Vector getAdditions() {
        return this.additions;
    }
    
    public void setAdditions(Vector v) {
        additions = v;
    }
    
    public String getClickStreamOrigin() {
        return this.clickStreamOrigin;
    }
    
    public void setClickStreamOrigin(String s) {
        clickStreamOrigin = s;
    }
}
