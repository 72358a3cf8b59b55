package com.amazon.rio.j2me.client.services.mShop;

import java.util.Vector;

/**
 * Parameters of a search.
 */
public class SearchRequest {

    /** Search keywords, or null. */
    private String query;

    /** Category refinements (Strings), or null. */
    private Vector categoryRefinements;

    /** Page number. */
    private int page;

    /** Results per page. */
    private int size;

    /** Largest image edge, in pixels. */
    private int maxImageDimension;

    /** Whether refinements are wanted, or null. */
    private Boolean returnRefinements;

    /** Descriptor of an earlier query, or null. */
    private QueryDescriptor queryDescriptor;

    /** Click-stream tag, or null. */
    private String clickStreamOrigin;

    public String getQuery() {
        return query;
    }

    public void setQuery(String value_) {
        query = value_;
    }

    public Vector getCategoryRefinements() {
        return categoryRefinements;
    }

    public void setCategoryRefinements(Vector value_) {
        categoryRefinements = value_;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int value_) {
        page = value_;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int value_) {
        size = value_;
    }

    public int getMaxImageDimension() {
        return maxImageDimension;
    }

    public void setMaxImageDimension(int value_) {
        maxImageDimension = value_;
    }

    public Boolean getReturnRefinements() {
        return returnRefinements;
    }

    public void setReturnRefinements(Boolean value_) {
        returnRefinements = value_;
    }

    public QueryDescriptor getQueryDescriptor() {
        return queryDescriptor;
    }

    public void setQueryDescriptor(QueryDescriptor value_) {
        queryDescriptor = value_;
    }

    public String getClickStreamOrigin() {
        return clickStreamOrigin;
    }

    public void setClickStreamOrigin(String value_) {
        clickStreamOrigin = value_;
    }
}
