package com.amazon.rio.j2me.client.services.mShop;

/**
 * Reply to MoveListItems.
 */
public class MoveListItemsResponse {

    /** Message for the user, or null. */
    private Notification notification;

    public Notification getNotification() {
        return notification;
    }

    public void setNotification(Notification value_) {
        notification = value_;
    }
}
