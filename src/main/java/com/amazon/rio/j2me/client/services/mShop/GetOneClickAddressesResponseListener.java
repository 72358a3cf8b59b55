/*
 * Declares the callback that receives the Vector of one-click addresses and the call that produced
 * it.
 */
package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.services.ResponseListener;
import com.amazon.rio.j2me.client.services.ServiceCall;

import java.util.Vector;

public interface GetOneClickAddressesResponseListener extends ResponseListener
{
    public void completed(Vector response, ServiceCall call);
}
