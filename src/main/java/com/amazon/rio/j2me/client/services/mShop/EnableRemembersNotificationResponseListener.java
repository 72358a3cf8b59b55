package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.services.ResponseListener;
import com.amazon.rio.j2me.client.services.ServiceCall;

/**
 * Success callback for switching the Remembers notification. The reply carries nothing beyond Null.
 */
public interface EnableRemembersNotificationResponseListener extends ResponseListener {
    public void completed(Null response, ServiceCall call);
}
