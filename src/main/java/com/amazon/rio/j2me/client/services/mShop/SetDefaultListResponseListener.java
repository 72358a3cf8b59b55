/*
 * Contract for receiving a decoded SetDefaultListResponse together with the service call that
 * produced it.
 */
package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.services.ResponseListener;
import com.amazon.rio.j2me.client.services.ServiceCall;

public interface SetDefaultListResponseListener extends ResponseListener {    
    void completed(SetDefaultListResponse response, ServiceCall serviceCall);
}
