/*
 * Holds image bytes and a clientId; ImagesClientRequestReply hands each decoded instance to
 * ImagesResponseListener.receivedImageResponse along with its array index.
 */
package com.amazon.rio.j2me.client.services.mShop;

public class ImageResponse {
    private byte[] image;
    private String clientId;

    public byte[] getImage() {
        return image;
    }

    public void setImage(byte[] value_) {
        this.image = value_;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String value_) {
        this.clientId = value_;
    }
}
