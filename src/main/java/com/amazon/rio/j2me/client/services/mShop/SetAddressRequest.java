package com.amazon.rio.j2me.client.services.mShop;

/**
 * Names a cart and an address. The billing-address call sends it through
 * SetAddressRequestDefaultEncoder. Fields stay null until set.
 */
public class SetAddressRequest {
    
    private String cartId;
    private String addressId;
    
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
     * @return  the addressId
     */
    public String getAddressId() {
        return addressId;
    }
    
    /**
     * @param value the addressId to set
     */
    public void setAddressId(String value) {
        this.addressId = value;
    }
}
