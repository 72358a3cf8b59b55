/*
 * Receives the decoded GetSubscriptionStatusResponse in completed; failures use the inherited
 * ResponseListener methods.
 */
package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.services.ResponseListener;
import com.amazon.rio.j2me.client.services.ServiceCall;

public interface GetSubscriptionStatusResponseListener extends ResponseListener {

    void completed(GetSubscriptionStatusResponse response, ServiceCall sc);

}
