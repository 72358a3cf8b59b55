package com.amazon.mShop.control.remembers;

import com.amazon.mShop.model.auth.UserSubscriber;

/**
 * Subscriber capable of reciving the result of a service call to indicate that an
 * AR match is bad.
 */
public interface RemembersBadMatchSubscriber extends UserSubscriber {
    /**
     * Called when a bad match is indicated.
     */
    public void onBadMatchIndicated();
}
