package com.amazon.rio.j2me.client.services.mShop;

import java.util.Vector;

/**
 * Variations that look the same, with one image for them.
 */
public class VisualBucket {

    /** Index (Integer) of the value in each dimension. */
    private Vector attributes;

    /** Index (Integer) values shared with other buckets. */
    private Vector sameAsBucket;

    /** Image bytes. */
    private byte[] bestImage;

    /** Image address, or null. */
    private String bestImageUrl;

    public Vector getAttributes() {
        return attributes;
    }

    public void setAttributes(Vector value_) {
        attributes = value_;
    }

    public Vector getSameAsBucket() {
        return sameAsBucket;
    }

    public void setSameAsBucket(Vector value_) {
        sameAsBucket = value_;
    }

    public byte[] getBestImage() {
        return bestImage;
    }

    public void setBestImage(byte[] value_) {
        bestImage = value_;
    }

    public String getBestImageUrl() {
        return bestImageUrl;
    }

    public void setBestImageUrl(String value_) {
        bestImageUrl = value_;
    }
}
