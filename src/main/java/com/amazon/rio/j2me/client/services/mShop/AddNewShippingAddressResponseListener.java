/*
 * Callback for add-new-shipping-address replies; completed gets the decoded PurchaseOrderResponse
 * along with the service call.
 */
package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.services.ResponseListener;
import com.amazon.rio.j2me.client.services.ServiceCall;

public interface AddNewShippingAddressResponseListener extends ResponseListener {
    void completed(PurchaseOrderResponse purchaseOrderResponse, ServiceCall serviceCall);
}
