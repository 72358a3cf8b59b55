/*
 * Mutable bean naming one image by imageName, asin and clientId; setters store values as given, so
 * any field never set reads back as null.
 */
package com.amazon.rio.j2me.client.services.mShop;

public class ImageRequest {
    private String imageName;
    private String asin;
    private String clientId;

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String value_) {
        this.imageName = value_;
    }

    public String getAsin() {
        return asin;
    }

    public void setAsin(String value_) {
        this.asin = value_;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String value_) {
        this.clientId = value_;
    }
}
