package com.amazon.rio.j2me.client.services.mShop;

/**
 * A seller.
 */
public class MerchantInfo {

    /** Seller name. */
    private String merchantName;

    /** Seller id. */
    private String merchantId;

    /** Logo address, or null. */
    private String logo;

    /** Seller page address, or null. */
    private String sellerDetailsPageUrl;

    /** Whether the seller is Amazon, or null. */
    private Boolean isAmazon;

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String value_) {
        merchantName = value_;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String value_) {
        merchantId = value_;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String value_) {
        logo = value_;
    }

    public String getSellerDetailsPageUrl() {
        return sellerDetailsPageUrl;
    }

    public void setSellerDetailsPageUrl(String value_) {
        sellerDetailsPageUrl = value_;
    }

    public Boolean getIsAmazon() {
        return isAmazon;
    }

    public void setIsAmazon(Boolean value_) {
        isAmazon = value_;
    }
}
