/*
 * Callback for add-new-billing-address replies, giving completed the decoded PurchaseOrderResponse
 * and the service call.
 */
package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.services.ResponseListener;
import com.amazon.rio.j2me.client.services.ServiceCall;

public interface AddNewBillingAddressResponseListener extends ResponseListener {
    void completed(PurchaseOrderResponse purchaseOrderResponse, ServiceCall serviceCall);
}
