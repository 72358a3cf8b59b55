package com.amazon.rio.j2me.client.services.mShop;

/**
 * Smallest form of a search match. Both fields may be null.
 */
public class MinimalItem {

    /** Product ASIN. */
    private String asin;

    /** Image address. */
    private String imageUrl;

    public String getAsin() {
        return asin;
    }

    public void setAsin(String value_) {
        asin = value_;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String value_) {
        imageUrl = value_;
    }
}
