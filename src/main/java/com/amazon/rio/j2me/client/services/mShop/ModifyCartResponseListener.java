package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.services.ResponseListener;
import com.amazon.rio.j2me.client.services.ServiceCall;

/**
 * Callback for a cart change; completed receives the decoded CartItems along with the call.
 */
public interface ModifyCartResponseListener extends ResponseListener {
    public void completed(CartItems response, ServiceCall call);
}
