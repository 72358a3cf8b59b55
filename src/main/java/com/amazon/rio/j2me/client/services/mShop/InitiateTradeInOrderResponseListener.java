/*
 * InitiateTradeInOrderClientRequestReply calls completed with the decoded TradeInOrderResponse
 * once all data is received, otherwise error.
 */
package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.services.ResponseListener;
import com.amazon.rio.j2me.client.services.ServiceCall;

public interface InitiateTradeInOrderResponseListener extends ResponseListener {
    public void completed(TradeInOrderResponse response, ServiceCall sc );
}
