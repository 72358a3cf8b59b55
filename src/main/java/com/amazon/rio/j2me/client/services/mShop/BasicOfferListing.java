package com.amazon.rio.j2me.client.services.mShop;

import java.util.Vector;

/**
 * Main facts of one offer for a product.
 */
public class BasicOfferListing {

    /** Offer id. */
    private String offerId;

    /** Seller of the offer. */
    private MerchantInfo merchantInfo;

    /** Condition shown to the user. */
    private String condition;

    /** Condition key. */
    private String conditionType;

    /** Formatted price. */
    private String price;

    /** Message shown next to the price, or null. */
    private String priceMessage;

    /** True when the price may not be shown (minimum advertised price). */
    private boolean priceViolatesMap;

    /** Formatted saving, or null. */
    private String priceSavings;

    /** Saving in percent, or null. */
    private Integer percentSavings;

    /** True when gift wrap can be ordered. */
    private boolean giftWrapAvailable;

    /** True when the offer ships free with Super Saver Shipping. */
    private boolean eligibleForSuperSaverShipping;

    /** True when the offer ships with Prime. */
    private boolean eligibleForPrimeShipping;

    /** Availability ordinal (0 to 2). */
    private int availabilityCondition;

    /** HyperText availability messages. */
    private Vector availabilityMessages;

    /** Shipping offer, or null. */
    private ShippingOffer shippingOffer;

    /** Special offer, or null. */
    private SpecialOffer specialOffer;

    /** Who fulfils the order, or null. */
    private String fulfilledBy;

    /** Points earned, or null. */
    private String points;

    /** Unit price, or null. */
    private PricePerUnit pricePerUnit;

    public String getOfferId() {
        return offerId;
    }

    public void setOfferId(String value_) {
        offerId = value_;
    }

    public MerchantInfo getMerchantInfo() {
        return merchantInfo;
    }

    public void setMerchantInfo(MerchantInfo value_) {
        merchantInfo = value_;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String value_) {
        condition = value_;
    }

    public String getConditionType() {
        return conditionType;
    }

    public void setConditionType(String value_) {
        conditionType = value_;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String value_) {
        price = value_;
    }

    public String getPriceMessage() {
        return priceMessage;
    }

    public void setPriceMessage(String value_) {
        priceMessage = value_;
    }

    public boolean getPriceViolatesMap() {
        return priceViolatesMap;
    }

    public void setPriceViolatesMap(boolean value_) {
        priceViolatesMap = value_;
    }

    public String getPriceSavings() {
        return priceSavings;
    }

    public void setPriceSavings(String value_) {
        priceSavings = value_;
    }

    public Integer getPercentSavings() {
        return percentSavings;
    }

    public void setPercentSavings(Integer value_) {
        percentSavings = value_;
    }

    public boolean getGiftWrapAvailable() {
        return giftWrapAvailable;
    }

    public void setGiftWrapAvailable(boolean value_) {
        giftWrapAvailable = value_;
    }

    public boolean getEligibleForSuperSaverShipping() {
        return eligibleForSuperSaverShipping;
    }

    public void setEligibleForSuperSaverShipping(boolean value_) {
        eligibleForSuperSaverShipping = value_;
    }

    public boolean getEligibleForPrimeShipping() {
        return eligibleForPrimeShipping;
    }

    public void setEligibleForPrimeShipping(boolean value_) {
        eligibleForPrimeShipping = value_;
    }

    public int getAvailabilityCondition() {
        return availabilityCondition;
    }

    public void setAvailabilityCondition(int value_) {
        availabilityCondition = value_;
    }

    public Vector getAvailabilityMessages() {
        return availabilityMessages;
    }

    public void setAvailabilityMessages(Vector value_) {
        availabilityMessages = value_;
    }

    public ShippingOffer getShippingOffer() {
        return shippingOffer;
    }

    public void setShippingOffer(ShippingOffer value_) {
        shippingOffer = value_;
    }

    public SpecialOffer getSpecialOffer() {
        return specialOffer;
    }

    public void setSpecialOffer(SpecialOffer value_) {
        specialOffer = value_;
    }

    public String getFulfilledBy() {
        return fulfilledBy;
    }

    public void setFulfilledBy(String value_) {
        fulfilledBy = value_;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String value_) {
        points = value_;
    }

    public PricePerUnit getPricePerUnit() {
        return pricePerUnit;
    }

    public void setPricePerUnit(PricePerUnit value_) {
        pricePerUnit = value_;
    }
}
