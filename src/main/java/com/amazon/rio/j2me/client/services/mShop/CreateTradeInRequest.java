package com.amazon.rio.j2me.client.services.mShop;

/**
 * Places a trade-in order.
 */
public class CreateTradeInRequest {

    /** Options chosen for the order. */
    private TradeInOrderOptions orderOptions;

    public TradeInOrderOptions getOrderOptions() {
        return orderOptions;
    }

    public void setOrderOptions(TradeInOrderOptions value_) {
        orderOptions = value_;
    }
}
