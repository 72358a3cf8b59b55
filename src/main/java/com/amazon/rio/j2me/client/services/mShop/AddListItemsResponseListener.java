/*
 * Callback for add-list-items replies: completed receives the decoded Vector of lists together
 * with the service call.
 */
package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.services.ResponseListener;
import com.amazon.rio.j2me.client.services.ServiceCall;

import java.util.Vector;

public interface AddListItemsResponseListener extends ResponseListener {
    void completed(Vector vector, ServiceCall serviceCall);
}
