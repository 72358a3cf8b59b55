/*
 * Holds the raw image bytes for a photo search, stored by reference without copying.
 */
package com.amazon.rio.j2me.client.services.mShop;

public class PhotoSearchRequest {

    private byte[] image;

    public byte[] getImage() {
        return image;
    }

    public void setImage(byte[] value_) {
       image = value_;
    }

}
