/*
 * Groups the data for a product quick view: basic product info, a basic offer listing, a
 * description held as one KeyValuePair, a Vector of video clips and a caption. Every field is a
 * plain reference stored as given and null until set, with no checks linking the fields.
 */
package com.amazon.rio.j2me.client.services.mShop;

import java.util.Vector;

public class ProductQuickview {

    private BasicProductInfo basicProduct;
    private BasicOfferListing basicOffer;
    private KeyValuePair productDescription;
    /**
     * The code does not fix the element type of this Vector.
     */
    private Vector videoClips;
    private String caption;

    public BasicProductInfo getBasicProduct() {
        return basicProduct;
    }

    public void setBasicProduct(BasicProductInfo value_) {
       basicProduct = value_;
    }

    public BasicOfferListing getBasicOffer() {
        return basicOffer;
    }

    public void setBasicOffer(BasicOfferListing value_) {
       basicOffer = value_;
    }

    public KeyValuePair getProductDescription() {
        return productDescription;
    }

    public void setProductDescription(KeyValuePair value_) {
       productDescription = value_;
    }

    public Vector getVideoClips() {
        return videoClips;
    }

    public void setVideoClips(Vector value_) {
       videoClips = value_;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String value_) {
       caption = value_;
    }

}
