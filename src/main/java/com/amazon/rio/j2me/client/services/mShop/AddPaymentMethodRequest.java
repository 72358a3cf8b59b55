package com.amazon.rio.j2me.client.services.mShop;

import java.util.Vector;

/**
 *   Request to add a payment method
 */
public class AddPaymentMethodRequest {


    /**
     *   ID of the shopping cart used to build this order
     */
    private String cartId;

    /**
     *   Payment method details
     */
    private Vector paymentMethod;

    /**
     *   ID of the address
     */
    private String addressId;

    /**
     *   Type of the address of the payment method
     */
    private String typeKey;

    /**
     * Get method for cartId
     * @return ID of the shopping cart used to build this order
     */
    public String getCartId() {
        // Null until setCartId is called; no setter in this class rejects null or empty values.
        return cartId;
    }

    /**
     * Set method for cartId
     * @param value_ ID of the shopping cart used to build this order
     */
    public void setCartId(String value_) {
        cartId = value_;
    }
    
    /**
     * Get method for addressId
     * @return ID of the address
     */
    public String getAddressId() {
        return addressId;
    }

    /**
     * Set method for addressId
     * @param value_ ID of the address
     */
    public void setAddressId(String value_) {
        addressId = value_;
    }
    
    /**
     * Get method for typeKey
     * @return Type of the address of the payment method
     */
    public String getTypeKey() {
        return typeKey;
    }

    /**
     * Set method for typeKey
     * @param value_ Type of the address of the payment method
     */
    public void setTypeKey(String value_) {
        // typeKey and addressId are set independently; nothing here ties one to the other.
        typeKey = value_;
    }

    
    /**
     * Get method for paymentMethod
     * @return Payment method details
     */
    public Vector getPaymentMethod() {
        return paymentMethod;
    }

    /**
     * Set method for paymentMethod
     * @param value_ Payment method details
     */
    public void setPaymentMethod(Vector value_) {
        // Stores the caller's Vector itself, not a copy, so later changes to that Vector show up
        // in this request, and getPaymentMethod hands back the same instance.
        paymentMethod = value_;
    }


}
