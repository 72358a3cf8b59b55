/*
 * Callback for advanced search suggestions; completed receives the decoded
 * AdvSearchSuggestionsResponse and the service-level call.
 */
package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.services.ResponseListener;
import com.amazon.rio.j2me.client.services.ServiceCall;

public interface AdvSearchSuggestionsResponseListener extends ResponseListener
{
    public void completed(AdvSearchSuggestionsResponse response, ServiceCall call);
}
