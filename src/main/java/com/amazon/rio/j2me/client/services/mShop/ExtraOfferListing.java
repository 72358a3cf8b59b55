package com.amazon.rio.j2me.client.services.mShop;

/**
 * Seller rating and shipping details of an offer. Every field may be null.
 */
public class ExtraOfferListing {

    /** Seller rating (2 to 10, in half stars). */
    private Integer merchantRating;

    /** Rating message. */
    private String merchantRatingMessage;

    /** Number of ratings. */
    private Integer merchantRatingCount;

    /** Share of positive ratings, in percent. */
    private Integer merchantRatingPercentPositive;

    /** Seller's comments. */
    private String comments;

    /** Shipping message. */
    private String shippingMessage;

    /** Formatted shipping charge. */
    private String shippingCharge;

    public Integer getMerchantRating() {
        return merchantRating;
    }

    public void setMerchantRating(Integer value_) {
        merchantRating = value_;
    }

    public String getMerchantRatingMessage() {
        return merchantRatingMessage;
    }

    public void setMerchantRatingMessage(String value_) {
        merchantRatingMessage = value_;
    }

    public Integer getMerchantRatingCount() {
        return merchantRatingCount;
    }

    public void setMerchantRatingCount(Integer value_) {
        merchantRatingCount = value_;
    }

    public Integer getMerchantRatingPercentPositive() {
        return merchantRatingPercentPositive;
    }

    public void setMerchantRatingPercentPositive(Integer value_) {
        merchantRatingPercentPositive = value_;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String value_) {
        comments = value_;
    }

    public String getShippingMessage() {
        return shippingMessage;
    }

    public void setShippingMessage(String value_) {
        shippingMessage = value_;
    }

    public String getShippingCharge() {
        return shippingCharge;
    }

    public void setShippingCharge(String value_) {
        shippingCharge = value_;
    }
}
