package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.services.ResponseListener;
import com.amazon.rio.j2me.client.services.ServiceCall;

/**
 * Interface to respond to events generated when configuring push notifications.
 */
public interface ConfigurePushNotificationsResponseListener
        extends ResponseListener
{
    /**
     * The response data is complete
     *
     * @param data_
     * @param sc_
     */
    public void completed(
            Null data_,
            ServiceCall sc_);
}
