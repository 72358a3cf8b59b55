package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.services.ResponseListener;
import com.amazon.rio.j2me.client.services.ServiceCall;

import java.util.Vector;

public interface SearchDeliveryLocationsResponseListener extends ResponseListener {
    /**
     * The Vector holds the Address elements decoded by AddressDefaultDecoder.
     */
    public void completed(Vector response, ServiceCall call);
}
