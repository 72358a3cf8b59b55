/*
 * Request that ImagesClientRequestReply writes through ImagesRequestDefaultEncoder, holding a
 * Vector of image requests and a maximum image dimension.
 */
package com.amazon.rio.j2me.client.services.mShop;

import java.util.Vector;

public class ImagesRequest {
    private Vector imageRequests;
    /**
     * Boxed Integer, so unlike an int field it can be left null.
     */
    private Integer maxImageDimension;

    public Integer getMaxImageDimension() {
        return maxImageDimension;
    }

    public void setMaxImageDimension(Integer value_) {
        this.maxImageDimension = value_;
    }

    public Vector getImageRequests() {
        return imageRequests;
    }

    public void setImageRequests(Vector value_) {
        this.imageRequests = value_;
    }
}
