package com.amazon.rio.j2me.client.services.mShop;

/**
 * One product image in two sizes. Both fields may be null.
 */
public class MultiImage {

    /** Address of the standard image. */
    private String standardUrl;

    /** Address of the high-resolution image. */
    private String hiresUrl;

    public String getStandardUrl() {
        return standardUrl;
    }

    public void setStandardUrl(String value_) {
        standardUrl = value_;
    }

    public String getHiresUrl() {
        return hiresUrl;
    }

    public void setHiresUrl(String value_) {
        hiresUrl = value_;
    }
}
