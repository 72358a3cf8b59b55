/*
 * Bundles a cart id with an address for an add-address request. Both fields are stored by
 * reference through plain accessors and start null.
 */
package com.amazon.rio.j2me.client.services.mShop;

public class AddAddressRequest {
    private Address address;
    private String cartId;

    public String getCartId() {
        return this.cartId;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public Address getAddress() {
        return this.address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }
}
