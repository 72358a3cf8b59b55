/*
 * Wraps a Vector of modifications for a cart update; the Vector is stored and returned by
 * reference.
 */
package com.amazon.rio.j2me.client.services.mShop;

import java.util.Vector;

public class CartModificationRequest {
    private Vector modifications;
    
    public Vector getModifications() {
        return this.modifications;
    }
    
    public void setModifications(Vector v) {
        modifications = v;
    }
}
