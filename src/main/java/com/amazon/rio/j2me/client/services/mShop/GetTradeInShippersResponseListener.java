package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.services.ResponseListener;
import com.amazon.rio.j2me.client.services.ServiceCall;

/**
 * This is the callback interface for the getTradeInShippers service call
 *
 */
public interface GetTradeInShippersResponseListener extends ResponseListener {

	/**
	 * The request completed
	 */
    public void completed(GetTradeInShippersResponse response, ServiceCall serviceCall);	
}
