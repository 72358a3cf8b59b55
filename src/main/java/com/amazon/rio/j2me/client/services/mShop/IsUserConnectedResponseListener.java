/*
 * IsUserConnectedClientRequestReply calls completed with the Boolean from the boolean decoder,
 * after marking all data received.
 */
package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.services.ResponseListener;
import com.amazon.rio.j2me.client.services.ServiceCall;

public interface IsUserConnectedResponseListener extends ResponseListener {
    public void completed(Boolean response, ServiceCall sc );
}
