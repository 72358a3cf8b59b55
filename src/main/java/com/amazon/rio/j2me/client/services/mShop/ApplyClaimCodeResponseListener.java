/*
 * Callback for applying a claim code; completed receives the decoded PurchaseOrderResponse and the
 * service-level call.
 */
package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.services.ResponseListener;
import com.amazon.rio.j2me.client.services.ServiceCall;

public interface ApplyClaimCodeResponseListener extends ResponseListener
{
    public void completed(PurchaseOrderResponse response, ServiceCall call);

}
