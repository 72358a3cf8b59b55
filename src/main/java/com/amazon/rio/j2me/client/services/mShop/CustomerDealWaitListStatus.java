package com.amazon.rio.j2me.client.services.mShop;

/**
 * The customer's place on a deal's wait list. Both fields may be null.
 */
public class CustomerDealWaitListStatus {

    /** Whether the deal is in the cart. */
    private String inCartIndicator;

    /** Position on the wait list. */
    private Integer position;

    public String getInCartIndicator() {
        return inCartIndicator;
    }

    public void setInCartIndicator(String value_) {
        inCartIndicator = value_;
    }

    public Integer getPosition() {
        return position;
    }

    public void setPosition(Integer value_) {
        position = value_;
    }
}
