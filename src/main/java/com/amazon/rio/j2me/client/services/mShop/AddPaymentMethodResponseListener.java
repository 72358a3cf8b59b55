/*
 * Callback for an add-payment-method call, whose completed method receives the decoded
 * PurchaseOrderResponse along with the service-level call.
 */
package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.services.ResponseListener;
import com.amazon.rio.j2me.client.services.ServiceCall;

public interface AddPaymentMethodResponseListener extends ResponseListener
{
    public void completed(PurchaseOrderResponse response, ServiceCall call);

}
