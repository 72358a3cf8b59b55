/*
 * Pairs an Address with a Vector of payment methods.
 */
package com.amazon.rio.j2me.client.services.mShop;

import java.util.Vector;

public class OneClickAddress {
    private Address address;
    /**
     * Raw Vector, so element types are not checked when it is set or read, and callers must cast
     * each element.
     */
    private Vector paymentMethod;
    
	public Address getAddress()
    {
          return address;
    }

    public void setAddress(Address value_)
    {
          address = value_;
    }

    public Vector getPaymentMethod()
    {
          return paymentMethod;
    }

    public void setPaymentMethod(Vector value_)
    {
          paymentMethod = value_;
    }

}
