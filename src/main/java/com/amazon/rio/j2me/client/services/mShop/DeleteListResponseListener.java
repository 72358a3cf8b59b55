/*
 * Receives the decoded DeleteListResponse on success; failures come through the error method
 * inherited from ResponseListener.
 */
package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.services.ResponseListener;
import com.amazon.rio.j2me.client.services.ServiceCall;

public interface DeleteListResponseListener extends ResponseListener {
    void completed(DeleteListResponse result, ServiceCall call_);
}
