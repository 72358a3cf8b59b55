package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.services.ResponseListener;
import com.amazon.rio.j2me.client.services.ServiceCall;

/**
 * This is the callback interface for the getTradeInList service call
 *
 */
public interface GetTradeInListResponseListener extends ResponseListener {

	/**
	 * The request completed
	 */
    public void completed(GetTradeInListResponse response, ServiceCall serviceCall);	
}
