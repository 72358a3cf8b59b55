package com.amazon.rio.j2me.client.services.mShop;

import java.util.Vector;

/**
 * One variation of a product.
 */
public class VariationProductInfo {

    /** Variation ASIN. */
    private String asin;

    /** Index (Integer) of the value chosen in each dimension. */
    private Vector variationAttributes;

    /** Summary of offers, or null. */
    private OffersSummary offersSummary;

    /** Formatted list price, or null. */
    private String listPrice;

    /** Number of images. */
    private int imagesCount;

    /** Main offer, or null. */
    private BasicOfferListing basicOffer;

    public String getAsin() {
        return asin;
    }

    public void setAsin(String value_) {
        asin = value_;
    }

    public Vector getVariationAttributes() {
        return variationAttributes;
    }

    public void setVariationAttributes(Vector value_) {
        variationAttributes = value_;
    }

    public OffersSummary getOffersSummary() {
        return offersSummary;
    }

    public void setOffersSummary(OffersSummary value_) {
        offersSummary = value_;
    }

    public String getListPrice() {
        return listPrice;
    }

    public void setListPrice(String value_) {
        listPrice = value_;
    }

    public int getImagesCount() {
        return imagesCount;
    }

    public void setImagesCount(int value_) {
        imagesCount = value_;
    }

    public BasicOfferListing getBasicOffer() {
        return basicOffer;
    }

    public void setBasicOffer(BasicOfferListing value_) {
        basicOffer = value_;
    }
}
