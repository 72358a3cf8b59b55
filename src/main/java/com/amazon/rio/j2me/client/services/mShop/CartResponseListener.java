/*
 * Callback for a cart request; completed receives the decoded CartItems after the call is marked
 * fully received.
 */
package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.services.ResponseListener;
import com.amazon.rio.j2me.client.services.ServiceCall;

public interface CartResponseListener extends ResponseListener {
    
    public void completed(CartItems response, ServiceCall sc);
    
}
