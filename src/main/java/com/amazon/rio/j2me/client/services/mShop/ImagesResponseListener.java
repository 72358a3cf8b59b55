/*
 * Streamed image callbacks arrive in this order: aboutToReceiveArrayOfSize once,
 * receivedImageResponse for each element with its array index, then completed after all data is
 * received.
 */
package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.services.ResponseListener;
import com.amazon.rio.j2me.client.services.ServiceCall;

public interface ImagesResponseListener extends ResponseListener {
    public void aboutToReceiveArrayOfSize(int size, ServiceCall sc);

    public void receivedImageResponse(ImageResponse obj, int i, ServiceCall sc);

    public void completed(ServiceCall sc);
}
