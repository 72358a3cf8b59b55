package com.amazon.rio.j2me.client.services.mShop;

/**
 * Parameters of the deal call: the deal, or the product on a deal, to look up, as in
 * RedeemDealRequest. Both fields are optional and stay null until set.
 */
public class DealRequest {
    private String dealId;
    private String asin;

    public String getDealId() {
        return dealId;
    }

    public void setDealId(String value_) {
        dealId = value_;
    }

    public String getAsin() {
        return asin;
    }

    public void setAsin(String value_) {
        asin = value_;
    }
}
