/*
 * Declares the callback that receives a decoded PointsSummaryResponse and the call that produced
 * it.
 */
package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.services.ResponseListener;
import com.amazon.rio.j2me.client.services.ServiceCall;

public interface GetPointsSummaryResponseListener extends ResponseListener
{
    public void completed(PointsSummaryResponse response, ServiceCall call);
}
