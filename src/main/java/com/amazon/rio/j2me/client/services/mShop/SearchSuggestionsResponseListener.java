/*
 * Contract for receiving a decoded SearchSuggestionsResponse along with the service call that
 * produced it.
 */
package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.services.ResponseListener;
import com.amazon.rio.j2me.client.services.ServiceCall;

public interface SearchSuggestionsResponseListener extends ResponseListener {    
    void completed(SearchSuggestionsResponse response, ServiceCall serviceCall);
}
