package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.services.ResponseListener;
import com.amazon.rio.j2me.client.services.ServiceCall;

/**
 * Interface to respond to events generated when changing the store recipient name.
 *
 */
public interface ChangeStoreRecipientNameResponseListener
        extends ResponseListener
{
    /**
     * The response data is complete
     *
     * @param data_
     * @param sc_
     */
    public void completed(
            PurchaseOrderResponse data_,
            ServiceCall sc_);
}
