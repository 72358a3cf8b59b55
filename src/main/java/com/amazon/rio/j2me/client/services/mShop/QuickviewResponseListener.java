/*
 * Callbacks for a streamed quickview reply: a size notice for the array, then each
 * ProductQuickview with its index, then a completion call.
 */
package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.services.ResponseListener;
import com.amazon.rio.j2me.client.services.ServiceCall;

public interface QuickviewResponseListener extends ResponseListener {

	// Streaming receive interface
	public void aboutToReceiveArrayOfSize(int size, ServiceCall sc);

	public void completed(ServiceCall sc);

	public void receivedProductQuickview(ProductQuickview value_, int index,
			ServiceCall sc);

}
