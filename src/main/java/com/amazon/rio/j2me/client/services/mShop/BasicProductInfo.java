package com.amazon.rio.j2me.client.services.mShop;

/**
 * Main facts of one product.
 */
public class BasicProductInfo {

    /** Product ASIN. */
    private String asin;

    /** Product title. */
    private String title;

    /** Short description, or null. */
    private String shortDescription;

    /** Author or maker line, or null. */
    private String byLine;

    /** Product group, or null. */
    private String productGroupId;

    /** Image address, or null. */
    private String imageUrl;

    /** Availability ordinal (0 to 4). */
    private int availabilityCondition;

    /** Formatted list price, or null. */
    private String listPrice;

    /** ASIN of the variation parent, or null. */
    private String variationParentAsin;

    /** Price range of the variations, or null. */
    private String variationPriceRange;

    /** Whether this is the default parent, or null. */
    private Boolean defaultParent;

    /** Summary of used and new offers, or null. */
    private OffersSummary usedAndNewSummary;

    /** Summary of new offers, or null. */
    private OffersSummary newSummary;

    /** Number of images. */
    private int imagesCount;

    /** Average rating (2 to 10, in half stars), or null. */
    private Integer averageOverallRating;

    /** Number of customer reviews. */
    private int customerReviewsCount;

    /** Whether the product is behind the age check, or null. */
    private Boolean blackCurtain;

    /** Trade-in value, or null. */
    private String tradeInPrice;

    public String getAsin() {
        return asin;
    }

    public void setAsin(String value_) {
        asin = value_;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String value_) {
        title = value_;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public void setShortDescription(String value_) {
        shortDescription = value_;
    }

    public String getByLine() {
        return byLine;
    }

    public void setByLine(String value_) {
        byLine = value_;
    }

    public String getProductGroupId() {
        return productGroupId;
    }

    public void setProductGroupId(String value_) {
        productGroupId = value_;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String value_) {
        imageUrl = value_;
    }

    public int getAvailabilityCondition() {
        return availabilityCondition;
    }

    public void setAvailabilityCondition(int value_) {
        availabilityCondition = value_;
    }

    public String getListPrice() {
        return listPrice;
    }

    public void setListPrice(String value_) {
        listPrice = value_;
    }

    public String getVariationParentAsin() {
        return variationParentAsin;
    }

    public void setVariationParentAsin(String value_) {
        variationParentAsin = value_;
    }

    public String getVariationPriceRange() {
        return variationPriceRange;
    }

    public void setVariationPriceRange(String value_) {
        variationPriceRange = value_;
    }

    public Boolean getDefaultParent() {
        return defaultParent;
    }

    public void setDefaultParent(Boolean value_) {
        defaultParent = value_;
    }

    public OffersSummary getUsedAndNewSummary() {
        return usedAndNewSummary;
    }

    public void setUsedAndNewSummary(OffersSummary value_) {
        usedAndNewSummary = value_;
    }

    public OffersSummary getNewSummary() {
        return newSummary;
    }

    public void setNewSummary(OffersSummary value_) {
        newSummary = value_;
    }

    public int getImagesCount() {
        return imagesCount;
    }

    public void setImagesCount(int value_) {
        imagesCount = value_;
    }

    public Integer getAverageOverallRating() {
        return averageOverallRating;
    }

    public void setAverageOverallRating(Integer value_) {
        averageOverallRating = value_;
    }

    public int getCustomerReviewsCount() {
        return customerReviewsCount;
    }

    public void setCustomerReviewsCount(int value_) {
        customerReviewsCount = value_;
    }

    public Boolean getBlackCurtain() {
        return blackCurtain;
    }

    public void setBlackCurtain(Boolean value_) {
        blackCurtain = value_;
    }

    public String getTradeInPrice() {
        return tradeInPrice;
    }

    public void setTradeInPrice(String value_) {
        tradeInPrice = value_;
    }
}
