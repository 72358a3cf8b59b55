package com.amazon.rio.j2me.client.services.mShop;

/**
 * Where the customer stands with a deal. Every field may be null.
 */
public class CustomerDealPurchaseStatus {

    /** Purchase state. */
    private String state;

    /** Milliseconds until the claim expires. */
    private Integer msToExpiry;

    /** Wait-list position. */
    private CustomerDealWaitListStatus waitListStatus;

    public String getState() {
        return state;
    }

    public void setState(String value_) {
        state = value_;
    }

    public Integer getMsToExpiry() {
        return msToExpiry;
    }

    public void setMsToExpiry(Integer value_) {
        msToExpiry = value_;
    }

    public CustomerDealWaitListStatus getWaitListStatus() {
        return waitListStatus;
    }

    public void setWaitListStatus(CustomerDealWaitListStatus value_) {
        waitListStatus = value_;
    }
}
