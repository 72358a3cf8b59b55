/*
 * Pairs a Vector of shipping offers with a note string; both are kept by reference, and the
 * Vector's element type is not checked.
 */
package com.amazon.rio.j2me.client.services.mShop;

import java.util.Vector;

public class PrimeOneClickShippingOffers {

    private Vector shippingOffers;
    private String note;

    public Vector getShippingOffers() {
        return shippingOffers;
    }

    public void setShippingOffers(Vector value_) {
       shippingOffers = value_;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String value_) {
       note = value_;
    }

}
