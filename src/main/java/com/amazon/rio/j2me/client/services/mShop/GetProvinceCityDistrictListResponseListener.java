/*
 * Receives the decoded list as a Vector of strings in completed; error reports come through the
 * inherited ResponseListener methods.
 */
package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.services.ResponseListener;
import com.amazon.rio.j2me.client.services.ServiceCall;

import java.util.Vector;

public interface GetProvinceCityDistrictListResponseListener extends ResponseListener {

    void completed(Vector response, ServiceCall sc);

}
