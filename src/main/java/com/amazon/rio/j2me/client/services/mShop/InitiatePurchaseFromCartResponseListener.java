/*
 * InitiatePurchaseFromCartClientRequestReply calls completed with the decoded
 * PurchaseOrderResponse, or error with an ApplicationException when the reply is an error.
 */
package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.services.ResponseListener;
import com.amazon.rio.j2me.client.services.ServiceCall;

public interface InitiatePurchaseFromCartResponseListener extends ResponseListener {
    public void completed(PurchaseOrderResponse response, ServiceCall sc );
}
