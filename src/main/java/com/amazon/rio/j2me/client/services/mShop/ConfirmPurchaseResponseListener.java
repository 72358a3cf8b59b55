package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.services.ResponseListener;
import com.amazon.rio.j2me.client.services.ServiceCall;

/**
 * completed runs only after a non-error reply, once the call is marked as fully received.
 */
public interface ConfirmPurchaseResponseListener
        extends ResponseListener
{
    /**
     * The response data is complete
     *
     * @param data_
     * @param sc_
     */
    public void completed(
            ConfirmPurchaseResponse data_,
            ServiceCall sc_);
}
