package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.services.ResponseListener;
import com.amazon.rio.j2me.client.services.ServiceCall;

/**
 * This is the callback interface for the getTradeInInfo service call
 *
 */
public interface GetTradeInInfoResponseListener extends ResponseListener {

	/**
	 * The request completed
	 */
    public void completed(GetTradeInInfoResponse response, ServiceCall serviceCall);	
}
