package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.services.ResponseListener;
import com.amazon.rio.j2me.client.services.ServiceCall;

/**
 * Receives the Search_Results record of a search piece by piece. completed carries no data and
 * comes last, only after allDataReceived, and never after an error.
 */
public interface SearchResponseListener extends ResponseListener {

    void aboutToReceiveArrayOfSize(int size, ServiceCall sc);

    void receivedCounts(SearchResultsCounts value, ServiceCall sc);

    /**
     * index is the element index within this page, taken from the decode path.
     */
    void receivedSearchResult(SearchResult value, int index, ServiceCall sc);

    void receivedImage(byte[] value, int index, ServiceCall sc);

    void receivedCategoryResult(CategoryResult value, int index, ServiceCall sc);

    void receivedQueryDescriptor(QueryDescriptor value, ServiceCall sc);

    void completed(ServiceCall sc);
}
