package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.services.ResponseListener;
import com.amazon.rio.j2me.client.services.ServiceCall;

/**
 * Hears that one-click was disabled; failures arrive through error().
 */
public interface DisableOneClickResponseListener extends ResponseListener {
    public void completed(Null response, ServiceCall call);
}
