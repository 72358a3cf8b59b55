package com.amazon.mShop.control.account;

import com.amazon.mShop.model.auth.UserSubscriber;
import com.amazon.rio.j2me.client.services.mShop.RemembersNotificationSetting;

/**
 * Receives the results of a RemembersSettingsController, delivered on the platform thread.
 */
public interface RemembersSettingsSubscriber extends UserSubscriber {
    /**
     * Called when the e-mail notification setting has been read.
     */
    public void remembersNotificationReceived(RemembersNotificationSetting setting);

    /**
     * Called when a change to the e-mail notification setting has been saved.
     */
    public void remembersNotificationSaved();
}
