package com.amazon.rio.j2me.client.services.mShop;

/**
 * Asks for a page of feedback on a seller.
 */
public class MerchantFeedbackRequest {

    /** Seller id. */
    private String merchantId;

    /** Page number. */
    private int pageNo;

    /** Entries per page. */
    private int pageSize;

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String value_) {
        merchantId = value_;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int value_) {
        pageNo = value_;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int value_) {
        pageSize = value_;
    }
}
