package com.amazon.mShop.control;

import com.amazon.rio.j2me.client.services.ServiceCall;

/**
 * Base of every subscriber: hears of a failed service call, on the UI thread.
 */
public interface GenericSubscriber {
    public void onError(Exception e, ServiceCall sc);
}
