package com.amazon.rio.j2me.client.services.mShop;

/**
 * Starts a purchase of one offer.
 */
public class BuyAsinRequest {

    /** Product ASIN. */
    private String asin;

    /** Offer id. */
    private String offerId;

    /** List the item comes from, or null. */
    private String listId;

    /** List item it comes from, or null. */
    private String listItemId;

    /** Deal id, or null. */
    private String dealId;

    /** 1-Click shipping speed, or null. */
    private String oneClickShippingSpeed;

    /** Click-stream tag. */
    private String clickStreamOrigin;

    public String getAsin() {
        return asin;
    }

    public void setAsin(String value_) {
        asin = value_;
    }

    public String getOfferId() {
        return offerId;
    }

    public void setOfferId(String value_) {
        offerId = value_;
    }

    public String getListId() {
        return listId;
    }

    public void setListId(String value_) {
        listId = value_;
    }

    public String getListItemId() {
        return listItemId;
    }

    public void setListItemId(String value_) {
        listItemId = value_;
    }

    public String getDealId() {
        return dealId;
    }

    public void setDealId(String value_) {
        dealId = value_;
    }

    public String getOneClickShippingSpeed() {
        return oneClickShippingSpeed;
    }

    public void setOneClickShippingSpeed(String value_) {
        oneClickShippingSpeed = value_;
    }

    public String getClickStreamOrigin() {
        return clickStreamOrigin;
    }

    public void setClickStreamOrigin(String value_) {
        clickStreamOrigin = value_;
    }
}
