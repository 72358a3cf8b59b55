package com.amazon.rio.j2me.client.services.mShop;

import java.util.Vector;

/**
 * Parameters of an advanced search. Every field is optional and stays null until set.
 */
public class AdvSearchRequest {

    /** Search keywords. */
    private String query;

    /** Index of the first result to return. */
    private Integer offset;

    /** Number of results to return. */
    private Integer count;

    /** Filter expression that narrows the search. */
    private String filters;

    /** Refinement ids (Strings) to switch on or off. */
    private Vector toggleRefinements;

    /** Id of the sort order. */
    private String sortId;

    /** Whether full results are wanted. */
    private Boolean returnProducts;

    /** Whether minimal item stubs are wanted. */
    private Boolean returnStubs;

    /** Whether refinement bins are wanted. */
    private Boolean returnRefinements;

    /** Largest image edge, in pixels. */
    private Integer maxImageDimension;

    /** Click-stream tag of the screen that made the request. */
    private String clickStreamOrigin;

    public String getQuery() {
        return query;
    }

    public void setQuery(String value_) {
        query = value_;
    }

    public Integer getOffset() {
        return offset;
    }

    public void setOffset(Integer value_) {
        offset = value_;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer value_) {
        count = value_;
    }

    public String getFilters() {
        return filters;
    }

    public void setFilters(String value_) {
        filters = value_;
    }

    public Vector getToggleRefinements() {
        return toggleRefinements;
    }

    public void setToggleRefinements(Vector value_) {
        toggleRefinements = value_;
    }

    public String getSortId() {
        return sortId;
    }

    public void setSortId(String value_) {
        sortId = value_;
    }

    public Boolean getReturnProducts() {
        return returnProducts;
    }

    public void setReturnProducts(Boolean value_) {
        returnProducts = value_;
    }

    public Boolean getReturnStubs() {
        return returnStubs;
    }

    public void setReturnStubs(Boolean value_) {
        returnStubs = value_;
    }

    public Boolean getReturnRefinements() {
        return returnRefinements;
    }

    public void setReturnRefinements(Boolean value_) {
        returnRefinements = value_;
    }

    public Integer getMaxImageDimension() {
        return maxImageDimension;
    }

    public void setMaxImageDimension(Integer value_) {
        maxImageDimension = value_;
    }

    public String getClickStreamOrigin() {
        return clickStreamOrigin;
    }

    public void setClickStreamOrigin(String value_) {
        clickStreamOrigin = value_;
    }
}
