/*
 * Receives the streamed parts of a list-items reply: array sizes, the list header, the total
 * count, each item and image with its array index, and finally completed. Errors arrive through
 * the error method inherited from ResponseListener.
 */
package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.services.ResponseListener;
import com.amazon.rio.j2me.client.services.ServiceCall;

public interface GetListItemsResponseListener extends ResponseListener
{
    public void aboutToReceiveArrayOfSize(int sizeOfArray, ServiceCall call);

    public void receivedListList(ListList listList, ServiceCall call);
    public void receivedTotalCount(Integer totalCount, ServiceCall call);
    public void receivedListItem(ListItem listItem, int i, ServiceCall call);
    public void receivedImage(byte[] image, int i, ServiceCall call);

    public void completed(ServiceCall call);
}
