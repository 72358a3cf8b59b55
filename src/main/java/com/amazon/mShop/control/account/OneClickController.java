package com.amazon.mShop.control.account;

import com.amazon.mShop.model.auth.User;
import com.amazon.mShop.platform.Platform;
import com.amazon.rio.j2me.client.persistence.DataStore;
import com.amazon.rio.j2me.client.services.mShop.Notification;

/**
 * 1-Click turned on while confirming a purchase: a user without 1-Click (USER_IS_ONE_CLICK, kept
 * from the sign-in) has the confirmation ask the server to turn it on for this device, once; the
 * server's notification of it is recorded under USER_ONE_CLICK_SET_UP_STATE.
 */
public class OneClickController {

    /**
     * The Notification type of the server's "1-Click is now on" message.
     */
    public static final int NOTIFICATION_TYPE_ONE_CLICK = 1;

    public static boolean isOneClickNotification(Notification notification) {
        return notification.getType() == NOTIFICATION_TYPE_ONE_CLICK;
    }

    public static void setDidAutoActivateOnConfirmPurchase() {
        final DataStore store = Platform.Factory.getInstance().getDataStore();
        store.putBoolean(DataStore.USER_ONE_CLICK_SET_UP_STATE, true);
        store.putBoolean(DataStore.USER_IS_ONE_CLICK, true);
    }

    public static boolean shouldAttempAutoActivationOnConfirmPurchase() {
        final DataStore store = Platform.Factory.getInstance().getDataStore();
        return !store.getBoolean(DataStore.USER_IS_ONE_CLICK) && !store.getBoolean(DataStore.USER_ONE_CLICK_SET_UP_STATE);
    }

    /**
     * The name 1-Click knows this device by: the user's name and the platform's.
     */
    public static String getDefaultDeviceName() {
        final User user = User.getUser();
        return user == null || user.getFullName() == null ? "Android" : user.getFullName() + "'s Android";
    }
}
