package com.amazon.rio.j2me.client.services.mShop;

/**
 * Reply to CreateTradeIn.
 */
public class CreateTradeInResponse {

    /** True when the order was placed. */
    private boolean success;

    /** Date by which to ship, or null. */
    private String shipByDate;

    /** Trade-in order id, or null. */
    private String orderId;

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean value_) {
        success = value_;
    }

    public String getShipByDate() {
        return shipByDate;
    }

    public void setShipByDate(String value_) {
        shipByDate = value_;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String value_) {
        orderId = value_;
    }
}
