package com.amazon.rio.j2me.client.services.mShop;

/**
 * Spec:
 * 
 * dealId -String 
 * asin -String 
 */
public class RedeemDealRequest {
    // dealId -String 
private String dealId;
    // asin -String 
private String asin;

/**
 * Both fields start null and are stored as given, with no checks.
 */
public String getDealId() {
    return dealId;
}

public void setDealId(String value_) {
    this.dealId = value_;
}

public String getAsin() {
    return asin;
}

public void setAsin(String value_) {
    this.asin = value_;
}

}
