/*
 * Receives the remove-list-items success reply as a Null value; failures come through the
 * inherited error method.
 */
package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.services.ResponseListener;
import com.amazon.rio.j2me.client.services.ServiceCall;

public interface RemoveListItemsResponseListener extends ResponseListener {

    public void completed(Null response, ServiceCall sc);

}
