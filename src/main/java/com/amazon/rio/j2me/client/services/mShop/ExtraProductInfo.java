/*
 * Holds the extra details of a product as a plain mutable bean: one reviews object, one
 * similar-items object and eight raw Vectors, each with a getter that returns the stored reference
 * and a setter that replaces it. Nothing here checks element types or nulls, so whatever a setter
 * receives is kept as is and handed back unchanged.
 */
package com.amazon.rio.j2me.client.services.mShop;

import java.util.Vector;

/**
 * Details of a product beyond the basic facts.
 */
public class ExtraProductInfo {

    /** Ratings and reviews, or null. */
    private CustomerReviewsInfo customerReviewsInfo;

    /** KeyValuePair product details. */
    private Vector details;

    /** KeyValuePair descriptions. */
    private Vector descs;

    /** ConditionalOffersSummary entries. */
    private Vector offerListSummaries;

    /** OfferListing entries. */
    private Vector offers;

    /** HyperText messages, or null. */
    private Vector productMessages;

    /** ProductWarning entries, or null. */
    private Vector productWarnings;

    /** Similar items, or null. */
    private SimilarItemsResponse similarItems;

    /** VideoClip entries, or null. */
    private Vector videoClips;

    /** DiscListing entries, or null. */
    private Vector trackListings;

    public CustomerReviewsInfo getCustomerReviewsInfo() {
        return customerReviewsInfo;
    }

    public void setCustomerReviewsInfo(CustomerReviewsInfo value_) {
        customerReviewsInfo = value_;
    }

    /**
     * Returns the very Vector last passed to setDetails, so adding to it changes this object's
     * contents too.
     */
    public Vector getDetails() {
        return details;
    }

    /**
     * Replaces the list reference; a null argument is stored and later returned by getDetails.
     */
    public void setDetails(Vector value_) {
        details = value_;
    }

    public Vector getDescs() {
        return descs;
    }

    public void setDescs(Vector value_) {
        descs = value_;
    }

    public Vector getOfferListSummaries() {
        return offerListSummaries;
    }

    public void setOfferListSummaries(Vector value_) {
        offerListSummaries = value_;
    }

    public Vector getOffers() {
        return offers;
    }

    public void setOffers(Vector value_) {
        offers = value_;
    }

    public Vector getProductMessages() {
        return productMessages;
    }

    /**
     * Accepts null, which this field allows, so readers must check before iterating.
     */
    public void setProductMessages(Vector value_) {
        productMessages = value_;
    }

    public Vector getProductWarnings() {
        return productWarnings;
    }

    public void setProductWarnings(Vector value_) {
        productWarnings = value_;
    }

    /**
     * Returns null until setSimilarItems is called with a value, since the field has no
     * initializer.
     */
    public SimilarItemsResponse getSimilarItems() {
        return similarItems;
    }

    public void setSimilarItems(SimilarItemsResponse value_) {
        similarItems = value_;
    }

    public Vector getVideoClips() {
        return videoClips;
    }

    public void setVideoClips(Vector value_) {
        videoClips = value_;
    }

    public Vector getTrackListings() {
        return trackListings;
    }

    /**
     * Stores the reference without copying it, so later edits by the caller show through
     * getTrackListings.
     */
    public void setTrackListings(Vector value_) {
        trackListings = value_;
    }
}
