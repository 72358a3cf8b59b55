/*
 * Callback for the recommended-items reply: each decoded field has its own method, array elements
 * come with their index, and completed follows the end of the record.
 */
package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.services.ResponseListener;
import com.amazon.rio.j2me.client.services.ServiceCall;

public interface GetRecommendedItemsResponseListener extends ResponseListener {

    void aboutToReceiveArrayOfSize(int size, ServiceCall sc);

    void receivedInteger(Integer value, ServiceCall sc);

    void receivedSearchResult(SearchResult value, int index, ServiceCall sc);

    void receivedImage(byte[] value, int index, ServiceCall sc);

    void receivedCategoryResult(CategoryResult value, int index, ServiceCall sc);

    void receivedString(String value, ServiceCall sc);

    void completed(ServiceCall sc);
}
