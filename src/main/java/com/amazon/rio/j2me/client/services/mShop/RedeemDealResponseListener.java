/*
 * Callbacks for a streamed redeem-deal reply: receivedDeal for the decoded deal field, then
 * completed once the record ends.
 */
package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.services.ResponseListener;
import com.amazon.rio.j2me.client.services.ServiceCall;

public interface RedeemDealResponseListener extends ResponseListener
{

    // Streaming receive interface
    public void receivedDeal(com.amazon.rio.j2me.client.services.mShop.Deal result, ServiceCall sc);
    public void completed(ServiceCall sc);
}
