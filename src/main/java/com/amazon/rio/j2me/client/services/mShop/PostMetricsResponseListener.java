/*
 * Receives the empty Null result when a metrics post succeeds; failures come through the inherited
 * error callback.
 */
package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.services.ResponseListener;
import com.amazon.rio.j2me.client.services.ServiceCall;

public interface PostMetricsResponseListener extends ResponseListener {

    void completed(Null response, ServiceCall call);

}
