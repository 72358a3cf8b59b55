package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.services.ResponseListener;
import com.amazon.rio.j2me.client.services.ServiceCall;

/**
 * Callback for a trade-in list change; completed gets the resulting GetTradeInListResponse and the
 * call.
 */
public interface ModifyTradeInListResponseListener extends ResponseListener {
    public void completed(GetTradeInListResponse response, ServiceCall call);
}
