package com.amazon.rio.j2me.client.services.mShop;

import java.util.Vector;

/**
 * Rating counts and reviews of a product.
 */
public class CustomerReviewsInfo {

    /** Number of one-star reviews. */
    private int oneStarCount;

    /** Number of two-star reviews. */
    private int twoStarCount;

    /** Number of three-star reviews. */
    private int threeStarCount;

    /** Number of four-star reviews. */
    private int fourStarCount;

    /** Number of five-star reviews. */
    private int fiveStarCount;

    /** CustomerReview entries. */
    private Vector reviews;

    /** KeyValuePair sort orders. */
    private Vector sortTypes;

    /** Star filter in force, or null. */
    private Integer selectedStarFilter;

    /** Sort order in force. */
    private String selectedSortType;

    public int getOneStarCount() {
        return oneStarCount;
    }

    public void setOneStarCount(int value_) {
        oneStarCount = value_;
    }

    public int getTwoStarCount() {
        return twoStarCount;
    }

    public void setTwoStarCount(int value_) {
        twoStarCount = value_;
    }

    public int getThreeStarCount() {
        return threeStarCount;
    }

    public void setThreeStarCount(int value_) {
        threeStarCount = value_;
    }

    public int getFourStarCount() {
        return fourStarCount;
    }

    public void setFourStarCount(int value_) {
        fourStarCount = value_;
    }

    public int getFiveStarCount() {
        return fiveStarCount;
    }

    public void setFiveStarCount(int value_) {
        fiveStarCount = value_;
    }

    public Vector getReviews() {
        return reviews;
    }

    public void setReviews(Vector value_) {
        reviews = value_;
    }

    public Vector getSortTypes() {
        return sortTypes;
    }

    public void setSortTypes(Vector value_) {
        sortTypes = value_;
    }

    public Integer getSelectedStarFilter() {
        return selectedStarFilter;
    }

    public void setSelectedStarFilter(Integer value_) {
        selectedStarFilter = value_;
    }

    public String getSelectedSortType() {
        return selectedSortType;
    }

    public void setSelectedSortType(String value_) {
        selectedSortType = value_;
    }
}
