/*
 * Options for a categorized deals request, all held as wrapper types, so each can stay null
 * instead of defaulting to false or zero.
 */
package com.amazon.rio.j2me.client.services.mShop;

public class CategorizedDealsRequest {
    private Boolean onlyActive;
    private Boolean showVariations;
    /**
     * Dimensions are Integer objects, and nothing in this class limits their range.
     */
    private Integer maxSwatchDimension;
    private Integer maxImageDimension;
    private Boolean noPrefetchChildren;
    
    public Boolean getOnlyActive() {
        return this.onlyActive;
    }
    
    public void setOnlyActive(Boolean b) {
        onlyActive = b;
    }
    
    public Boolean getShowVariations() {
        return this.showVariations;
    }
    
    public void setShowVariations(Boolean b) {
        showVariations = b;
    }
    
    public Integer getMaxSwatchDimension() {
        return this.maxSwatchDimension;
    }
    
    public void setMaxSwatchDimension(Integer i) {
        maxSwatchDimension = i;
    }
    
    public Integer getMaxImageDimension() {
        return this.maxImageDimension;
    }
    
    public void setMaxImageDimension(Integer i) {
        maxImageDimension = i;
    }
    
    public Boolean getNoPrefetchChildren() {
        return this.noPrefetchChildren;
    }
    
    public void setNoPrefetchChildren(Boolean b) {
        noPrefetchChildren = b;
    }
}
