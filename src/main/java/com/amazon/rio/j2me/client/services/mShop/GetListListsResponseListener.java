/*
 * Declares the callback that receives the decoded Vector of ListList records and the call that
 * produced it.
 */
package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.services.ResponseListener;
import com.amazon.rio.j2me.client.services.ServiceCall;

import java.util.Vector;

public interface GetListListsResponseListener extends ResponseListener
{
    public void completed(Vector response, ServiceCall call);
}
