package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.services.ResponseListener;
import com.amazon.rio.j2me.client.services.ServiceCall;

/**
 * Gets the whole decoded black curtain reply in one call; failures arrive through error().
 */
public interface BlackCurtainResponseListener extends ResponseListener {
    public void completed(BlackCurtainResponse response, ServiceCall call);
}
