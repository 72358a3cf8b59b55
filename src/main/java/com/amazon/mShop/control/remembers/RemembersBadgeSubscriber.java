package com.amazon.mShop.control.remembers;

/**
 * For use with the RemembersBadgeController to notify the app of the updated items count.
 */
public interface RemembersBadgeSubscriber {
    /**
     * Receives zero when the badge should be cleared, after a screen refresh or a sign-out.
     */
    public void onRemembersUpdatedItemsCountReceived(int remembersUpdatedItemsCount);
}
