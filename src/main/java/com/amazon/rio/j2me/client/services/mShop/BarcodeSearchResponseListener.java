package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.services.ResponseListener;
import com.amazon.rio.j2me.client.services.ServiceCall;

/**
 * Receives the barcode search reply piece by piece, in field order: a single search result and
 * image, a boolean, a string, the query descriptor and counts, then the indexed search results
 * and images. completed carries no data and comes last.
 */
public interface BarcodeSearchResponseListener extends ResponseListener {

    void aboutToReceiveArrayOfSize(int size, ServiceCall sc);

    void receivedSearchResult(SearchResult value, ServiceCall sc);

    void receivedImage(byte[] value, ServiceCall sc);

    void receivedBoolean(Boolean value, ServiceCall sc);

    void receivedString(String value, ServiceCall sc);

    void receivedQueryDescriptor(QueryDescriptor value, ServiceCall sc);

    void receivedCounts(SearchResultsCounts value, ServiceCall sc);

    /**
     * index is the element index taken from the decode path.
     */
    void receivedSearchResult(SearchResult value, int index, ServiceCall sc);

    void receivedImage(byte[] value, int index, ServiceCall sc);

    void completed(ServiceCall sc);
}
