/*
 * Callbacks for a streamed similar-items reply: an array size notice, then per-field values with
 * items and images tagged by their array index, and completed after the last value. Errors arrive
 * through the inherited ResponseListener methods.
 */
package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.services.ResponseListener;
import com.amazon.rio.j2me.client.services.ServiceCall;

public interface GetSimilarItemsResponseListener extends ResponseListener {

    void aboutToReceiveArrayOfSize(int size, ServiceCall sc);

    void receivedTotalCount(Integer value, ServiceCall sc);

    void receivedSimilarItem(SearchResult value, int index, ServiceCall sc);

    void receivedImage(byte [] value, int index, ServiceCall sc);

    void receivedDatasetInfo(KeyValuePair value, ServiceCall sc);

    void completed(ServiceCall sc);
}
