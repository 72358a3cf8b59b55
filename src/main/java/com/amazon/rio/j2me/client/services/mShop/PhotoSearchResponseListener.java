/*
 * Receives the decoded RemembersItem when a photo search succeeds; failures come through the
 * inherited error callback.
 */
package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.services.ResponseListener;
import com.amazon.rio.j2me.client.services.ServiceCall;

public interface PhotoSearchResponseListener extends ResponseListener {

    void completed(RemembersItem response, ServiceCall call);

}
