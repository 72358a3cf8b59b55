package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.services.ResponseListener;
import com.amazon.rio.j2me.client.services.ServiceCall;

/**
 * Receives the decoded MoveListItemsResponse only after the call has been marked fully received.
 */
public interface MoveListItemsResponseListener extends ResponseListener {
    public void completed(MoveListItemsResponse response, ServiceCall call);
}
