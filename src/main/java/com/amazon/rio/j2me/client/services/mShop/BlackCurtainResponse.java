package com.amazon.rio.j2me.client.services.mShop;

/**
 * Result of the age check.
 */
public class BlackCurtainResponse {

    /** True when the user may see the product. */
    private boolean approved;

    /** Message for the user, or null. */
    private Notification notification;

    public boolean getApproved() {
        return approved;
    }

    public void setApproved(boolean value_) {
        approved = value_;
    }

    public Notification getNotification() {
        return notification;
    }

    public void setNotification(Notification value_) {
        notification = value_;
    }
}
