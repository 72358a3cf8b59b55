/*
 * Receives the decoded AccountOrderFullSummaries; errors arrive through the inherited error
 * callback.
 */
package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.services.ResponseListener;
import com.amazon.rio.j2me.client.services.ServiceCall;

public interface GetAccountOrderFullSummaryResponseListener extends ResponseListener {
    public void completed(AccountOrderFullSummaries response, ServiceCall call);
}
