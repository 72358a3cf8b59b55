package com.amazon.rio.j2me.client.services.mShop;

/**
 * Asks for the video details of a product.
 */
public class AvodInfoRequest {

    /** Product ASIN. */
    private String asin;

    /** Product group, or null. */
    private String productGroupId;

    public String getAsin() {
        return asin;
    }

    public void setAsin(String value_) {
        asin = value_;
    }

    public String getProductGroupId() {
        return productGroupId;
    }

    public void setProductGroupId(String value_) {
        productGroupId = value_;
    }
}
