/*
 * ImageSearchClientRequestReply calls completed with the decoded Vector of search results, after
 * marking all data received.
 */
package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.services.ResponseListener;
import com.amazon.rio.j2me.client.services.ServiceCall;

import java.util.Vector;

public interface ImageSearchResponseListener extends ResponseListener {
    public void completed(Vector response, ServiceCall sc );
}
