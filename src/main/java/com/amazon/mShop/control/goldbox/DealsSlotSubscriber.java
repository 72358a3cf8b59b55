package com.amazon.mShop.control.goldbox;

import com.amazon.mShop.control.GenericSubscriber;

/**
 * index is the server slot index; id is the position sent as client id.
 */
public interface DealsSlotSubscriber extends GenericSubscriber {
    public void onDealSlotReceived(int index);
    public void onImageReceived(int id);
}
