/*
 * Receives the OneClickConfigResponse decoded from a set-one-click-config reply, along with its
 * service call.
 */
package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.services.ResponseListener;
import com.amazon.rio.j2me.client.services.ServiceCall;

public interface SetOneClickConfigResponseListener extends ResponseListener {    
    void completed(OneClickConfigResponse response, ServiceCall serviceCall);
}
