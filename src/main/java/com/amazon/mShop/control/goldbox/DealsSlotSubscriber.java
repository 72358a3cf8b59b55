package com.amazon.mShop.control.goldbox;

import com.amazon.mShop.control.GenericSubscriber;

/**
 * Both indexes are the slot's position in DealsSlotController.getDealsSlots().
 */
public interface DealsSlotSubscriber extends GenericSubscriber {
    public void onDealSlotReceived(int index);
    public void onImageReceived(int id);
}
