package com.amazon.rio.j2me.client.services.mShop;

import java.util.Vector;

/**
 * One deal. Every field is optional and stays null until set.
 */
public class Deal {

    /** Product ASIN. */
    private String asin;

    /** Offer id. */
    private String offerId;

    /** Deal id. */
    private String dealId;

    /** Deal title. */
    private String title;

    /** Deal description. */
    private String desc;

    /** Whether the customer has claimed the deal. */
    private Boolean isRedeemedToCustomer;

    /** Whether the deal is sold out. */
    private Boolean isSoldOut;

    /** Share sold, in percent. */
    private Integer percentageSold;

    /** Milliseconds until this data goes stale. */
    private Integer msToCacheExpires;

    /** Milliseconds until the deal starts. */
    private Integer msToStart;

    /** Start time. */
    private Integer startTime;

    /** Milliseconds until the deal ends. */
    private Integer msToEnd;

    /** End time. */
    private Integer endTime;

    /** Prices and savings. */
    private Savings savings;

    /** Deal page address. */
    private String url;

    /** Where the customer stands with the deal. */
    private CustomerDealPurchaseStatus customerPurchaseStatus;

    /** Average rating (2 to 10, in half stars). */
    private Integer averageOverallRating;

    /** Number of customer reviews. */
    private Integer customerReviewsCount;

    /** Whether it ships with Prime. */
    private Boolean eligibleForPrimeShipping;

    /** Whether the price may not be shown. */
    private Boolean priceViolatesMap;

    /** Image bytes. */
    private byte[] image;

    /** Image name. */
    private String imageName;

    /** Dimension entries of the variations. */
    private Vector dealVariationDimensions;

    /** VariationProductInfo entries of the variations. */
    private Vector dealVariationChildren;

    /** VisualBucket entries of the variations. */
    private Vector visualBuckets;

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

    public String getDealId() {
        return dealId;
    }

    public void setDealId(String value_) {
        dealId = value_;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String value_) {
        title = value_;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String value_) {
        desc = value_;
    }

    public Boolean getIsRedeemedToCustomer() {
        return isRedeemedToCustomer;
    }

    public void setIsRedeemedToCustomer(Boolean value_) {
        isRedeemedToCustomer = value_;
    }

    public Boolean getIsSoldOut() {
        return isSoldOut;
    }

    public void setIsSoldOut(Boolean value_) {
        isSoldOut = value_;
    }

    public Integer getPercentageSold() {
        return percentageSold;
    }

    public void setPercentageSold(Integer value_) {
        percentageSold = value_;
    }

    public Integer getMsToCacheExpires() {
        return msToCacheExpires;
    }

    public void setMsToCacheExpires(Integer value_) {
        msToCacheExpires = value_;
    }

    public Integer getMsToStart() {
        return msToStart;
    }

    public void setMsToStart(Integer value_) {
        msToStart = value_;
    }

    public Integer getStartTime() {
        return startTime;
    }

    public void setStartTime(Integer value_) {
        startTime = value_;
    }

    public Integer getMsToEnd() {
        return msToEnd;
    }

    public void setMsToEnd(Integer value_) {
        msToEnd = value_;
    }

    public Integer getEndTime() {
        return endTime;
    }

    public void setEndTime(Integer value_) {
        endTime = value_;
    }

    public Savings getSavings() {
        return savings;
    }

    public void setSavings(Savings value_) {
        savings = value_;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String value_) {
        url = value_;
    }

    public CustomerDealPurchaseStatus getCustomerPurchaseStatus() {
        return customerPurchaseStatus;
    }

    public void setCustomerPurchaseStatus(CustomerDealPurchaseStatus value_) {
        customerPurchaseStatus = value_;
    }

    public Integer getAverageOverallRating() {
        return averageOverallRating;
    }

    public void setAverageOverallRating(Integer value_) {
        averageOverallRating = value_;
    }

    public Integer getCustomerReviewsCount() {
        return customerReviewsCount;
    }

    public void setCustomerReviewsCount(Integer value_) {
        customerReviewsCount = value_;
    }

    public Boolean getEligibleForPrimeShipping() {
        return eligibleForPrimeShipping;
    }

    public void setEligibleForPrimeShipping(Boolean value_) {
        eligibleForPrimeShipping = value_;
    }

    public Boolean getPriceViolatesMap() {
        return priceViolatesMap;
    }

    public void setPriceViolatesMap(Boolean value_) {
        priceViolatesMap = value_;
    }

    public byte[] getImage() {
        return image;
    }

    public void setImage(byte[] value_) {
        image = value_;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String value_) {
        imageName = value_;
    }

    public Vector getDealVariationDimensions() {
        return dealVariationDimensions;
    }

    public void setDealVariationDimensions(Vector value_) {
        dealVariationDimensions = value_;
    }

    public Vector getDealVariationChildren() {
        return dealVariationChildren;
    }

    public void setDealVariationChildren(Vector value_) {
        dealVariationChildren = value_;
    }

    public Vector getVisualBuckets() {
        return visualBuckets;
    }

    public void setVisualBuckets(Vector value_) {
        visualBuckets = value_;
    }
}
