package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.services.ResponseListener;
import com.amazon.rio.j2me.client.services.ServiceCall;

/**
 * Receives the decoded CreateListResponse only after the call has been marked fully received.
 */
public interface CreateListResponseListener extends ResponseListener {
    public void completed(CreateListResponse response, ServiceCall call);
}
