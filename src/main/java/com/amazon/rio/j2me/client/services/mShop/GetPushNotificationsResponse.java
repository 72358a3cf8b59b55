/*
 * Carries the subscriptions Vector decoded from a push notification reply; it is null until
 * setSubscriptions is called.
 */
package com.amazon.rio.j2me.client.services.mShop;

import java.util.Vector;

public class GetPushNotificationsResponse {
    private Vector subscriptions;

    public Vector getSubscriptions() {
        return subscriptions;
    }

    public void setSubscriptions(Vector value) {
        this.subscriptions = value;
    }

}
