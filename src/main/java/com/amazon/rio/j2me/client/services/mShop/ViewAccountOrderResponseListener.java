package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.services.ResponseListener;
import com.amazon.rio.j2me.client.services.ServiceCall;

/**
 * Gets the whole decoded account order in one call; failures arrive through error().
 */
public interface ViewAccountOrderResponseListener extends ResponseListener {
    public void completed(AccountOrder response, ServiceCall call);
}
