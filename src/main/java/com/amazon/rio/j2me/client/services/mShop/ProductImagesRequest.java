/*
 * Describes which images of one product to fetch: the asin, a maximum image dimension, and a
 * window given by startOffset and count. Values are not validated, and the ints stay 0 until set.
 */
package com.amazon.rio.j2me.client.services.mShop;

public class ProductImagesRequest {

    private String asin;
    private int maxImageDimension;
    private int startOffset;
    private int count;

    public String getAsin() {
        return asin;
    }

    public void setAsin(String value_) {
       asin = value_;
    }

    public int getMaxImageDimension() {
        return maxImageDimension;
    }

    public void setMaxImageDimension(int value_) {
       maxImageDimension = value_;
    }

    public int getStartOffset() {
        return startOffset;
    }

    public void setStartOffset(int value_) {
       startOffset = value_;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int value_) {
       count = value_;
    }

}
