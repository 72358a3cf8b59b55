package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.services.ResponseListener;
import com.amazon.rio.j2me.client.services.ServiceCall;

/**
 * This is the callback interface for the createTradeIn service call
 */
public interface CreateTradeInResponseListener extends ResponseListener {
    public void completed(CreateTradeInResponse response, ServiceCall call);
}
