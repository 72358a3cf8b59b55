package com.amazon.rio.j2me.client.services.mShop;

/**
 * Asks for the details of a product.
 */
public class ProductRequest {

    /** Product ASIN. */
    private String asin;

    /** Offer id, or null. */
    private String offerId;

    /** Largest image edge, in pixels. */
    private int maxImageDimension;

    /** Number of reviews wanted. */
    private int reviewsCount;

    /** Number of offers wanted. */
    private int offerListingsCount;

    /** Variation model ordinal (0 or 1), or null. */
    private Integer variationsModelOverride;

    /** True when the ASIN is a variation child. */
    private boolean variationChild;

    /** Whether to skip fetching the children, or null. */
    private Boolean noPrefetchChildren;

    /** Whether to leave out the image, or null. */
    private Boolean excludeImage;

    /** Largest swatch edge, in pixels, or null. */
    private Integer maxSwatchDimension;

    /** Click-stream tag. */
    private String clickStreamOrigin;

    /** Largest image edge of similar items, in pixels, or null. */
    private Integer maxSimilaritiesImageDimension;

    /** Number of similar items wanted, or null. */
    private Integer simsCount;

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

    public int getMaxImageDimension() {
        return maxImageDimension;
    }

    public void setMaxImageDimension(int value_) {
        maxImageDimension = value_;
    }

    public int getReviewsCount() {
        return reviewsCount;
    }

    public void setReviewsCount(int value_) {
        reviewsCount = value_;
    }

    public int getOfferListingsCount() {
        return offerListingsCount;
    }

    public void setOfferListingsCount(int value_) {
        offerListingsCount = value_;
    }

    public Integer getVariationsModelOverride() {
        return variationsModelOverride;
    }

    public void setVariationsModelOverride(Integer value_) {
        variationsModelOverride = value_;
    }

    public boolean getVariationChild() {
        return variationChild;
    }

    public void setVariationChild(boolean value_) {
        variationChild = value_;
    }

    public Boolean getNoPrefetchChildren() {
        return noPrefetchChildren;
    }

    public void setNoPrefetchChildren(Boolean value_) {
        noPrefetchChildren = value_;
    }

    public Boolean getExcludeImage() {
        return excludeImage;
    }

    public void setExcludeImage(Boolean value_) {
        excludeImage = value_;
    }

    public Integer getMaxSwatchDimension() {
        return maxSwatchDimension;
    }

    public void setMaxSwatchDimension(Integer value_) {
        maxSwatchDimension = value_;
    }

    public String getClickStreamOrigin() {
        return clickStreamOrigin;
    }

    public void setClickStreamOrigin(String value_) {
        clickStreamOrigin = value_;
    }

    public Integer getMaxSimilaritiesImageDimension() {
        return maxSimilaritiesImageDimension;
    }

    public void setMaxSimilaritiesImageDimension(Integer value_) {
        maxSimilaritiesImageDimension = value_;
    }

    public Integer getSimsCount() {
        return simsCount;
    }

    public void setSimsCount(Integer value_) {
        simsCount = value_;
    }
}
