/*
 * Receives the decoded RateRecsResponse when a call succeeds; failures arrive through the
 * inherited error path.
 */
package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.services.ResponseListener;
import com.amazon.rio.j2me.client.services.ServiceCall;

public interface RateRecsResponseListener extends ResponseListener
{

    public void completed(final RateRecsResponse result, ServiceCall sc);
}
