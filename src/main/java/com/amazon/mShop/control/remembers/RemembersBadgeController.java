package com.amazon.mShop.control.remembers;

import com.amazon.mShop.model.auth.User;
import com.amazon.mShop.model.auth.UserListener;
import com.amazon.mShop.platform.Platform;

/**
 * Tracks Remember's updates to notify Home app when the tab should be updated.
 */
public class RemembersBadgeController implements UserListener {
    // Static constants
    private static final RemembersBadgeController instance = new RemembersBadgeController();
    // Instance variables
    private RemembersBadgeSubscriber subscriber;
    
    /**
     * @return Singleton instance
     */
    public static RemembersBadgeController getInstance() {
        return instance;
    }

    /*
     * Private Constructor
     */
    private RemembersBadgeController() {
        // Listen for user changes for when we should clear the updated badge
        User.addUserListener(this);
    }
    
    /**
     * @param remembersBadgeSubscriber Controller to notify when update count is received.
     */
    public void setSubscriber(RemembersBadgeSubscriber remembersBadgeSubscriber) {
        this.subscriber = remembersBadgeSubscriber;
    }
    
    /**
     * @return Seconds since last Remembers update received, or null if there was none.
     */
    public Integer getSecondsSinceLastRemembersUpdate() {
        // This is a millisecond timestamp written by onRemembersScreenUpdated. Zero or less means
        // no update was ever recorded.
        long lastRemembersUpdate = Platform.Factory.getInstance().getDataStore().getLong("lastRemembersUpdate");
        // Integer division truncates. For example, a value stored 90,500 ms ago gives 90. The
        // result is narrowed to int.
        return 0 < lastRemembersUpdate ? new Integer((int) ((System.currentTimeMillis() - lastRemembersUpdate) / 1000)) : null;
    }
    
    private void notifyRemembersUpdatedItemsCountReceived(int updatedItemsCount) {
        // Counts that arrive before setSubscriber is called are dropped, not queued.
        if (this.subscriber != null) {
            subscriber.onRemembersUpdatedItemsCountReceived(updatedItemsCount);
        }
    }
    
    /**
     * Called when an update count is received from home call.
     * @param updatedItemsCount Number of items updated
     */
    public void onRemembersUpdatedItemsCountReceivedFromHomeCall(int updatedItemsCount) {
        notifyRemembersUpdatedItemsCountReceived(updatedItemsCount);
    }
    
    /**
     * Should be called when the remembers screen receives an update.
     * @param requestDate requestDate
     */
    public void onRemembersScreenUpdated(long requestDate) {
        // Store the last update time.
        Platform.Factory.getInstance().getDataStore().putLong("lastRemembersUpdate", requestDate);
        // After a refresh the stored time moves forward and the subscriber is told the count is
        // zero, which clears the badge.
        notifyRemembersUpdatedItemsCountReceived(0);
    }
    
    // UserListener Implementation
    public void userUpdated(User user) {}
    public void userSignedIn(User user) {}

    public void userSignedOut() {
        // Signing out reports zero as well. The stored last-update time is kept.
        notifyRemembersUpdatedItemsCountReceived(0);
    }


}
