/*
 * Receives a logout result: completed gets the decoded LogoutResponse; failures come through the
 * inherited error method.
 */
package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.services.ResponseListener;
import com.amazon.rio.j2me.client.services.ServiceCall;

public interface LogoutResponseListener extends ResponseListener {
    public void completed(final LogoutResponse response, final ServiceCall sc);
}
