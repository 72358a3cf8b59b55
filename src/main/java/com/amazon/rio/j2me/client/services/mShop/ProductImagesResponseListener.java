/*
 * Callbacks for a streamed image reply: the announced array size, each image with its index, and
 * completed when the array is done.
 */
package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.services.ResponseListener;
import com.amazon.rio.j2me.client.services.ServiceCall;

public interface ProductImagesResponseListener extends ResponseListener {

    void aboutToReceiveArrayOfSize(int size, ServiceCall call);
    void receivedImage(byte[] image, int imageNumber, ServiceCall call);
    void completed(ServiceCall call);

}
