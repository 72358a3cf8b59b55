/*
 * Receives the raw image bytes that DealController fetched for a deal.
 */
package com.amazon.mShop.control.goldbox;

import com.amazon.mShop.control.GenericSubscriber;

public interface DealImageSubscriber extends GenericSubscriber {
    public void onImageReceived(byte[] image);
}
