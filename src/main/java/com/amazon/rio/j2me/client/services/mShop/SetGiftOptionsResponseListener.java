/*
 * Receives the PurchaseOrderResponse decoded from a set-gift-options reply, along with its service
 * call.
 */
package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.services.ResponseListener;
import com.amazon.rio.j2me.client.services.ServiceCall;

public interface SetGiftOptionsResponseListener extends ResponseListener {    
    void completed(PurchaseOrderResponse response, ServiceCall serviceCall);
}
