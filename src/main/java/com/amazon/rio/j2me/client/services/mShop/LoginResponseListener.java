/*
 * Receives a login result: completed gets the decoded LoginResponse, while failures arrive through
 * the inherited error method.
 */
package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.services.ResponseListener;
import com.amazon.rio.j2me.client.services.ServiceCall;

public interface LoginResponseListener extends ResponseListener {
    public void completed(final LoginResponse response, final ServiceCall sc);
}
