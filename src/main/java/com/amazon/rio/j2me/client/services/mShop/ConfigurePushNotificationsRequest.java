/*
 * Plain holder for a push-notification change: a clear flag plus Vectors of notification types to
 * remove and notifications to add.
 */
package com.amazon.rio.j2me.client.services.mShop;

import java.util.Vector;

/**
 * Model object which only has getter / setters.
 */
public class ConfigurePushNotificationsRequest
{
    /**
     * Boxed, so it may be null as well as true or false; both Vectors are stored by reference as
     * given, not copied.
     */
    private Boolean clear;

    private Vector removeNotificationTypes;

    private Vector addNotifications;

    public Boolean getClear()
    {
        return clear;
    }

    public void setClear(Boolean value_)
    {
        clear = value_;
    }

    public Vector getRemoveNotificationTypes()
    {
        return removeNotificationTypes;
    }

    public void setRemoveNotificationTypes(Vector value_)
    {
        removeNotificationTypes = value_;
    }

    public Vector getAddNotifications()
    {
        return addNotifications;
    }

    public void setAddNotifications(Vector value_)
    {
        addNotifications = value_;
    }
}
