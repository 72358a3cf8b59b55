/*
 * Plain holder that pairs slot information from a CategoryResult with a list of categories and one
 * Deal; each field stays null until its setter is called.
 */
package com.amazon.rio.j2me.client.services.mShop;

import java.util.Vector;

public class DealSlot {
    private CategoryResult slotInfo;
    /**
     * Raw Vector, so the element type is not checked; callers must cast what they read out.
     */
    private Vector categories;
    private Deal deal;

    public DealSlot() {
    }

    public CategoryResult getSlotInfo() {
        return slotInfo;
    }

    public void setSlotInfo(CategoryResult value_) {
        slotInfo = value_;
    }

    public Vector getCategories() {
        return categories;
    }

    public void setCategories(Vector value_) {
        categories = value_;
    }

    public Deal getDeal() {
        return deal;
    }

    public void setDeal(Deal value_) {
        deal = value_;
    }
}
