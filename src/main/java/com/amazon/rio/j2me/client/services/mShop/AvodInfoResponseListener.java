package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.services.ResponseListener;
import com.amazon.rio.j2me.client.services.ServiceCall;

/**
 * Gets the decoded AVOD reply in one call; failures arrive through error().
 */
public interface AvodInfoResponseListener extends ResponseListener {
    public void completed(AvodInfoResponse response, ServiceCall call);
}
