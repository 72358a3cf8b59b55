/*
 * Listener for the check-login call: completed() receives the decoded LoginResponse, and error()
 * is inherited from ResponseListener.
 */
package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.services.ResponseListener;
import com.amazon.rio.j2me.client.services.ServiceCall;

public interface CheckLoginResponseListener
        extends ResponseListener
{
    public void completed(
            LoginResponse data_,
            ServiceCall sc_);
}
