/*
 * Receives the completed-item-ids reply as a Vector of strings, built by the array decoder in the
 * matching request-reply class.
 */
package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.services.ResponseListener;
import com.amazon.rio.j2me.client.services.ServiceCall;

import java.util.Vector;

public interface RemembersCompletedItemIdsResponseListener extends ResponseListener {

    public void completed(Vector response, ServiceCall sc);

}
