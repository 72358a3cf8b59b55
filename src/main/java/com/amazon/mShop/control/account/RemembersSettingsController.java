package com.amazon.mShop.control.account;

import com.amazon.mShop.control.BaseController;
import com.amazon.mShop.control.GenericSubscriber;
import com.amazon.mShop.control.ServiceController;
import com.amazon.mShop.control.TaskCallback;
import com.amazon.mShop.platform.Platform;
import com.amazon.rio.j2me.client.services.ServiceCall;
import com.amazon.rio.j2me.client.services.mShop.EnableRemembersNotificationResponseListener;
import com.amazon.rio.j2me.client.services.mShop.GetRemembersNotificationSettingResponseListener;
import com.amazon.rio.j2me.client.services.mShop.Null;
import com.amazon.rio.j2me.client.services.mShop.RemembersNotificationSetting;
import com.amazon.rio.j2me.client.services.mShop.SetRemembersNotificationUriResponseListener;

/**
 * Controller for the Remembers e-mail notification setting: reads it, switches it on or off and
 * sets the address it goes to.
 */
public class RemembersSettingsController extends BaseController implements
        GetRemembersNotificationSettingResponseListener,
        EnableRemembersNotificationResponseListener,
        SetRemembersNotificationUriResponseListener {

    private final RemembersSettingsSubscriber subscriber;

    /**
     * @param subscriber receives the setting and the saves; must not be null
     */
    public RemembersSettingsController(RemembersSettingsSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    /**
     * Reads the setting; the subscriber gets remembersNotificationReceived.
     */
    public void getRemembersNotificationSettings(TaskCallback callback) {
        serviceCallStarted(ServiceController.getMShopService().getRemembersNotificationSetting(new Null(), this),
                callback);
    }

    /**
     * Switches e-mail notification on or off; the subscriber gets remembersNotificationSaved.
     */
    public void setRemembersNotificationEnabled(boolean enabled, TaskCallback callback) {
        serviceCallStarted(ServiceController.getMShopService().enableRemembersNotification(
                Boolean.valueOf(enabled), this), callback);
    }

    /**
     * Sets where notifications go (a mailto: URI); the subscriber gets remembersNotificationSaved.
     */
    public void setRemembersNotificationUri(String uri, TaskCallback callback) {
        serviceCallStarted(ServiceController.getMShopService().setRemembersNotificationUri(uri, this), callback);
    }

    @Override
    protected GenericSubscriber getSubscriber() {
        return subscriber;
    }

    public void completed(final RemembersNotificationSetting value, final ServiceCall sc) {
        Platform.Factory.getInstance().invokeLater(new Runnable() {
            public void run() {
                if (isRunningServiceCall(sc)) {
                    serviceCallCompleted();
                    subscriber.remembersNotificationReceived(value);
                }
            }
        });
    }

    public void completed(Null value, final ServiceCall sc) {
        Platform.Factory.getInstance().invokeLater(new Runnable() {
            public void run() {
                if (isRunningServiceCall(sc)) {
                    serviceCallCompleted();
                    subscriber.remembersNotificationSaved();
                }
            }
        });
    }
}
