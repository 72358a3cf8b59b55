/*
 * Success callback for an age declaration; the Null result holds no payload, and failures arrive
 * through the error method inherited from ResponseListener.
 */
package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.services.ResponseListener;
import com.amazon.rio.j2me.client.services.ServiceCall;

public interface DeclareAgeResponseListener extends ResponseListener {
    void completed(Null result, ServiceCall call_);
}
