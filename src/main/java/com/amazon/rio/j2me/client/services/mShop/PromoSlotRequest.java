/*
 * Mutable holder for a promo slot's width, height and maxThumbnailDimension, each a plain int read
 * and written through paired getters and setters with no checks; any field left unset stays 0.
 */
package com.amazon.rio.j2me.client.services.mShop;

/**
 * Spec:
 * 
 * slotWidth - int 
 * slotHeight -int 
 * maxThumbnailDimension -int 
 */
public class PromoSlotRequest {
    // slotWidth - int 
private int slotWidth;
    // slotHeight -int 
private int slotHeight;
    // maxThumbnailDimension -int 
private int maxThumbnailDimension;

public int getSlotWidth() {
    return slotWidth;
}

public void setSlotWidth(int value_) {
    this.slotWidth = value_;
}

public int getSlotHeight() {
    return slotHeight;
}

public void setSlotHeight(int value_) {
    this.slotHeight = value_;
}

public int getMaxThumbnailDimension() {
    return maxThumbnailDimension;
}

public void setMaxThumbnailDimension(int value_) {
    this.maxThumbnailDimension = value_;
}

}
