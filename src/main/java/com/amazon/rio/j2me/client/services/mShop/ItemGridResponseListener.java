/*
 * Receives a streamed item grid: the array size first, then each ProductQuickview with its index,
 * then completed; failures arrive through the inherited error method.
 */
package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.services.ResponseListener;
import com.amazon.rio.j2me.client.services.ServiceCall;

public interface ItemGridResponseListener extends ResponseListener {
    public void aboutToReceiveArrayOfSize(int size, ServiceCall serviceCall);
    public void receivedProductQuickview(final ProductQuickview reply, int index, ServiceCall serviceCall);
    public void completed(final ServiceCall serviceCall);
}
