package com.amazon.rio.j2me.client.services.mShop;

import java.util.Vector;

/**
 * Reply to an advanced search. Every field may be null.
 */
public class AdvSearchResults {

    /** Number of matches in all. */
    private Integer totalCount;

    /** Number of matches that can be paged through. */
    private Integer availableCount;

    /** SearchResult entries of this page. */
    private Vector results;

    /** MinimalItem entries for the remaining matches. */
    private Vector stubs;

    /** RefinementBin entries. */
    private Vector refinements;

    /** Filter expression in force. */
    private String filters;

    /** Breadcrumb entries leading to this result. */
    private Vector breadcrumbs;

    /** SortOption entries. */
    private Vector sortOptions;

    public Integer getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Integer value_) {
        totalCount = value_;
    }

    public Integer getAvailableCount() {
        return availableCount;
    }

    public void setAvailableCount(Integer value_) {
        availableCount = value_;
    }

    public Vector getResults() {
        return results;
    }

    public void setResults(Vector value_) {
        results = value_;
    }

    public Vector getStubs() {
        return stubs;
    }

    public void setStubs(Vector value_) {
        stubs = value_;
    }

    public Vector getRefinements() {
        return refinements;
    }

    public void setRefinements(Vector value_) {
        refinements = value_;
    }

    public String getFilters() {
        return filters;
    }

    public void setFilters(String value_) {
        filters = value_;
    }

    public Vector getBreadcrumbs() {
        return breadcrumbs;
    }

    public void setBreadcrumbs(Vector value_) {
        breadcrumbs = value_;
    }

    public Vector getSortOptions() {
        return sortOptions;
    }

    public void setSortOptions(Vector value_) {
        sortOptions = value_;
    }
}
