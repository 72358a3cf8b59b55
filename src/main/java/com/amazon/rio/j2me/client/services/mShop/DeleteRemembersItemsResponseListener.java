/*
 * Success callback for deleting remembered items; the Null result carries no data, and errors come
 * through the inherited error method.
 */
package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.services.ResponseListener;
import com.amazon.rio.j2me.client.services.ServiceCall;

public interface DeleteRemembersItemsResponseListener extends ResponseListener {
    void completed(Null result, ServiceCall call_);
}
