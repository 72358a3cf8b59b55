/*
 * Receives the outcome of a new-account call: success arrives as a LoginResponse through
 * completed, and failures through the inherited error method.
 */
package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.services.ResponseListener;
import com.amazon.rio.j2me.client.services.ServiceCall;

public interface NewAccountResponseListener extends ResponseListener {
    void completed(LoginResponse response, ServiceCall sc);

}
