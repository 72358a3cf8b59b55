/*
 * Receives a streamed item list response in parts: the total count, each item and each image with
 * its array index, the size announced before an array, and completed once the decoder reports the
 * end.
 */
package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.services.ResponseListener;
import com.amazon.rio.j2me.client.services.ServiceCall;

public interface RemembersItemListResponseListener extends ResponseListener {

    public void receivedTotalCount(Integer response, ServiceCall sc);

    public void receivedRemembersItem(RemembersItem response, int index, ServiceCall sc);

    public void aboutToReceiveArrayOfSize(int size, ServiceCall sc);

    public void completed(ServiceCall sc);

    public void receivedImage(byte[] response, final int index, ServiceCall sc);

}
