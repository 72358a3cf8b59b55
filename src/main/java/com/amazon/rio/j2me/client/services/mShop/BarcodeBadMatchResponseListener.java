package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.services.ResponseListener;
import com.amazon.rio.j2me.client.services.ServiceCall;

/**
 * Success callback for a barcode bad-match report. The reply carries nothing beyond Null.
 */
public interface BarcodeBadMatchResponseListener extends ResponseListener {
    public void completed(Null response, ServiceCall call);
}
