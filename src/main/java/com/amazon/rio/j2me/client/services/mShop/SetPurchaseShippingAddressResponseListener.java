package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.services.ResponseListener;
import com.amazon.rio.j2me.client.services.ServiceCall;

/**
 * Interface for the Response Listener for the <i>setPurchaseShippingAddress</i>
 * service call.
 * 
 */
public interface SetPurchaseShippingAddressResponseListener extends ResponseListener
{

    /**
     * Completed response callback for <i>setPurchaseShippingAddress</i> method.
     * 
     * <p>
     * This method is called when the service call has completed.
     *
     * <p>
     * This method returns no results.
     * 
     * @see com.amazon.rio.j2me.client.services.mShop.PurchaseOrderResponse
     * 
     * @param result
     *            the contents of the reply
     * @param serviceCall
     *            a <code>ServiceCall</code> object representing the underlying
     *            call
     */
    public void completed(PurchaseOrderResponse result, ServiceCall serviceCall);
}
