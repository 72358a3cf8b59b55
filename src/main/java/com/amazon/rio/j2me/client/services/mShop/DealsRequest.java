/*
 * Parameter bag for a deals request, filled through setters and handed whole to the encoder by
 * DealsClientRequestReply.
 */
package com.amazon.rio.j2me.client.services.mShop;

public class DealsRequest {
    /**
     * The int fields start at 0 unless set, so an unset value and an explicit zero look the same.
     */
    private int maxImageDimension;
    private String category;
    private String slot;
    private int page;
    private int pageSize;
    /**
     * The Boolean and Integer fields stay null until set, which lets them hold no value at all,
     * unlike the int fields.
     */
    private Boolean showExpired;
    private Boolean showVariations;
    private Integer maxSwatchDimension;
    private Boolean noPrefetchChildren;
    private Boolean ignoreCustomerId;

    public DealsRequest() {
    }

    public String getSlot() {
        return slot;
    }

    public void setSlot(String value_) {
        slot = value_;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String value_) {
        category = value_;
    }

    public int getPage() {
        return page;
    }

    /**
     * There is no range check: zero or negative pages are stored as given.
     */
    public void setPage(int value_) {
        page = value_;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int value_) {
        pageSize = value_;
    }

    public int getMaxImageDimension() {
        return maxImageDimension;
    }

    public void setMaxImageDimension(int value_) {
        maxImageDimension = value_;
    }

    public Boolean getShowExpired() {
        return showExpired;
    }

    public void setShowExpired(Boolean value_) {
        showExpired = value_;
    }

    public Boolean getShowVariations() {
        return showVariations;
    }

    public void setShowVariations(Boolean value_) {
        showVariations = value_;
    }

    public Integer getMaxSwatchDimension() {
        return maxSwatchDimension;
    }

    public void setMaxSwatchDimension(Integer value_) {
        maxSwatchDimension = value_;
    }

    public Boolean getNoPrefetchChildren() {
        return noPrefetchChildren;
    }

    public void setNoPrefetchChildren(Boolean value_) {
        noPrefetchChildren = value_;
    }

    public Boolean getIgnoreCustomerId() {
        return ignoreCustomerId;
    }

    public void setIgnoreCustomerId(Boolean value_) {
        ignoreCustomerId = value_;
    }
}
