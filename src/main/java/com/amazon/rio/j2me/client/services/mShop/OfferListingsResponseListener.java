/*
 * Receives a streamed offer-listings reply: an array size, the status record, each offer listing
 * with its index, then completed with no payload once the path is empty.
 */
package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.services.ResponseListener;
import com.amazon.rio.j2me.client.services.ServiceCall;

public interface OfferListingsResponseListener extends ResponseListener {

    void aboutToReceiveArrayOfSize(int size, ServiceCall sc);

	void completed(ServiceCall serviceCall);

	void receivedPrimeOneClickStatus(PrimeOneClickStatus primeOneClickStatus, ServiceCall serviceCall);

	void receivedOfferListing(OfferListing offerListing, int i,
			ServiceCall serviceCall);
	

}
