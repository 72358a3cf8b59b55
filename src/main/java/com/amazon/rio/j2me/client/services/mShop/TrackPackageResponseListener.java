/*
 * Callback contract for package tracking: adds a completed method that receives the decoded
 * TrackingSummary, and inherits error reporting from ResponseListener.
 */
package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.services.ResponseListener;
import com.amazon.rio.j2me.client.services.ServiceCall;

public interface TrackPackageResponseListener extends ResponseListener {
	public void completed(TrackingSummary response, ServiceCall serviceCall);
}
