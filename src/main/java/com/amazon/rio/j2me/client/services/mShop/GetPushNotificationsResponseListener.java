/*
 * Gets the decoded GetPushNotificationsResponse in completed; error reports come through the
 * inherited ResponseListener methods.
 */
package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.services.ResponseListener;
import com.amazon.rio.j2me.client.services.ServiceCall;

public interface GetPushNotificationsResponseListener extends ResponseListener {

    void completed(GetPushNotificationsResponse response, ServiceCall sc);

}
