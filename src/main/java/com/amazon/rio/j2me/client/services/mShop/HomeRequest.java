package com.amazon.rio.j2me.client.services.mShop;

/**
 * Parameters of the home call.
 */
public class HomeRequest {

    /** Number of times the app has started. */
    private int applicationStartCount;

    /** True on the first call after a start. */
    private boolean applicationStarted;

    /** Largest image edge, in pixels, or null. */
    private Integer maxImageDimension;

    /** True to get the home items. */
    private boolean returnHomeItems;

    /** True to get the cart. */
    private boolean returnCartItems;

    /** Date of the oldest pending Remembers photo, or null. */
    private Integer remembersOldestPendingDate;

    /** Report of the last crash, or null. */
    private String crashInfo;

    /** Request for the first promo slot, or null. */
    private PromoSlotRequest returnPromoSlot0;

    /** Request for the second promo slot, or null. */
    private PromoSlotRequest returnPromoSlot1;

    public int getApplicationStartCount() {
        return applicationStartCount;
    }

    public void setApplicationStartCount(int value_) {
        applicationStartCount = value_;
    }

    public boolean getApplicationStarted() {
        return applicationStarted;
    }

    public void setApplicationStarted(boolean value_) {
        applicationStarted = value_;
    }

    public Integer getMaxImageDimension() {
        return maxImageDimension;
    }

    public void setMaxImageDimension(Integer value_) {
        maxImageDimension = value_;
    }

    public boolean getReturnHomeItems() {
        return returnHomeItems;
    }

    public void setReturnHomeItems(boolean value_) {
        returnHomeItems = value_;
    }

    public boolean getReturnCartItems() {
        return returnCartItems;
    }

    public void setReturnCartItems(boolean value_) {
        returnCartItems = value_;
    }

    public Integer getRemembersOldestPendingDate() {
        return remembersOldestPendingDate;
    }

    public void setRemembersOldestPendingDate(Integer value_) {
        remembersOldestPendingDate = value_;
    }

    public String getCrashInfo() {
        return crashInfo;
    }

    public void setCrashInfo(String value_) {
        crashInfo = value_;
    }

    public PromoSlotRequest getReturnPromoSlot0() {
        return returnPromoSlot0;
    }

    public void setReturnPromoSlot0(PromoSlotRequest value_) {
        returnPromoSlot0 = value_;
    }

    public PromoSlotRequest getReturnPromoSlot1() {
        return returnPromoSlot1;
    }

    public void setReturnPromoSlot1(PromoSlotRequest value_) {
        returnPromoSlot1 = value_;
    }
}
