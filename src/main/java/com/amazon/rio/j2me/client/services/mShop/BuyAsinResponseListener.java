/*
 * Callback for a buy request: completed receives the decoded PurchaseOrderResponse, and errors
 * arrive through the inherited error method.
 */
package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.services.ResponseListener;
import com.amazon.rio.j2me.client.services.ServiceCall;

public interface BuyAsinResponseListener extends ResponseListener {
    
    public void completed(PurchaseOrderResponse response, ServiceCall sc);
    
}
