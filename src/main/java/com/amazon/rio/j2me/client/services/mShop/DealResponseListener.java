/*
 * Callback contract for a single deal reply: receivedDeal hands over the decoded Deal, and
 * completed signals that the call has finished.
 */
package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.services.ResponseListener;
import com.amazon.rio.j2me.client.services.ServiceCall;

public interface DealResponseListener extends ResponseListener {
    void receivedDeal(Deal value_, ServiceCall call_);

    void completed(ServiceCall call_);
}
