/*
 * Callback for a cancel-items call; completed receives the decoded CancelItemsResponse after the
 * call is marked fully received.
 */
package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.services.ResponseListener;
import com.amazon.rio.j2me.client.services.ServiceCall;

public interface CancelItemsResponseListener extends ResponseListener {
    
    public void completed(CancelItemsResponse response, ServiceCall sc);
    
}
