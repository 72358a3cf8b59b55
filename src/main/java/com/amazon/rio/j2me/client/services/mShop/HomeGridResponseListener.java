package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.services.ResponseListener;
import com.amazon.rio.j2me.client.services.ServiceCall;

/**
 * This is the callback interface for the homeGrid service call
 *
 */
public interface HomeGridResponseListener extends ResponseListener {

	/**
	 * Called before the array of GenericCells comes in, with its size
	 */
	public void aboutToReceiveArrayOfSize(int size, ServiceCall serviceCall);
	
	/**
	 * Called when a GenericCell is received
	 */
	public void receivedGenericCell(GenericCell genericCell, int index, ServiceCall serviceCall);
	
	/**
	 * The request completed
	 */
    public void completed(ServiceCall serviceCall);	
}
