package com.amazon.rio.j2me.client.services.mShop;

/**
 * Asks for a page of customer reviews.
 */
public class CustomerReviewsRequest {

    /** Product ASIN. */
    private String asin;

    /** Index of the first review. */
    private int startOffset;

    /** Number of reviews wanted. */
    private int count;

    /** Only reviews with this rating, or null. */
    private Integer stars;

    /** Sort order, or null. */
    private String sortByType;

    /** Reference marker, or null. */
    private String refMarker;

    public String getAsin() {
        return asin;
    }

    public void setAsin(String value_) {
        asin = value_;
    }

    public int getStartOffset() {
        return startOffset;
    }

    public void setStartOffset(int value_) {
        startOffset = value_;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int value_) {
        count = value_;
    }

    public Integer getStars() {
        return stars;
    }

    public void setStars(Integer value_) {
        stars = value_;
    }

    public String getSortByType() {
        return sortByType;
    }

    public void setSortByType(String value_) {
        sortByType = value_;
    }

    public String getRefMarker() {
        return refMarker;
    }

    public void setRefMarker(String value_) {
        refMarker = value_;
    }
}
