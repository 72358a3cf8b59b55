package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.services.ResponseListener;
import com.amazon.rio.j2me.client.services.ServiceCall;

/**
 * Gets the Boolean decoded from the connect reply; failures arrive through error().
 */
public interface ConnectUserResponseListener extends ResponseListener {
    public void completed(Boolean response, ServiceCall call);
}
