package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.services.ResponseListener;
import com.amazon.rio.j2me.client.services.ServiceCall;

/**
 * Gets the String the server echoes back; failures arrive through error().
 */
public interface EchoResponseListener extends ResponseListener {
    public void completed(String response, ServiceCall call);
}
