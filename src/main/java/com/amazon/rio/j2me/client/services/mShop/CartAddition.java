package com.amazon.rio.j2me.client.services.mShop;

/**
 * One item to add to the cart.
 */
public class CartAddition {

    /** Offer id. */
    private String offerId;

    /** Product ASIN. */
    private String asin;

    /** List the item comes from, or null. */
    private String listId;

    /** List item it comes from, or null. */
    private String listItemId;

    /** Deal id, or null. */
    private String dealId;

    /** Quantity to add. */
    private int quantity;

    /** True to add it to the saved-for-later part. */
    private boolean isSavedItem;

    public String getOfferId() {
        return offerId;
    }

    public void setOfferId(String value_) {
        offerId = value_;
    }

    public String getAsin() {
        return asin;
    }

    public void setAsin(String value_) {
        asin = value_;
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

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int value_) {
        quantity = value_;
    }

    public boolean getIsSavedItem() {
        return isSavedItem;
    }

    public void setIsSavedItem(boolean value_) {
        isSavedItem = value_;
    }
}
