package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.services.ResponseListener;
import com.amazon.rio.j2me.client.services.ServiceCall;

/**
 * Hears that one-click was enabled; failures arrive through error().
 */
public interface EnableOneClickResponseListener extends ResponseListener {
    public void completed(Null response, ServiceCall call);
}
