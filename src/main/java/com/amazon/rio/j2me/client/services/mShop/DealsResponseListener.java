/*
 * Receives a streamed deals reply: array sizes, then deal slots and deals, each with its index,
 * and finally completed once the record ends.
 */
package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.services.ResponseListener;
import com.amazon.rio.j2me.client.services.ServiceCall;

public interface DealsResponseListener extends ResponseListener {
    void aboutToReceiveArrayOfSize(int size_, ServiceCall call_);

    void receivedDealSlot(DealSlot value_, int index_, ServiceCall call_);

    void receivedDeal(Deal value_, int index_, ServiceCall call_);

    void completed(ServiceCall call_);
}
