package com.amazon.rio.j2me.client.services.mShop;

/**
 *   Request to apply a claim code to a cart
 */
public class ApplyClaimCodeRequest {


    /**
     *   cart id to apply claim code on
     */
    private String cartId;

    /**
     *   claim code to redeem
     */
    private String claimCode;

    /**
     * Get method for cartId
     * @return cart id to apply claim code on
     */
    public String getCartId() {
        return cartId;
    }

    /**
     * Set method for cartId
     * @param value_ cart id to apply claim code on
     */
    public void setCartId(String value_) {
        // Stored as given; null or empty cart ids are not rejected here.
        cartId = value_;
    }

    /**
     * Get method for claimCode
     * @return claim code to redeem
     */
    public String getClaimCode() {
        return claimCode;
    }

    /**
     * Set method for claimCode
     * @param value_ claim code to redeem
     */
    public void setClaimCode(String value_) {
        // The claim code is kept verbatim; no trimming or case change happens in this class.
        claimCode = value_;
    }


}
