/*
 * Receives an advanced search reply in pieces through separate callbacks for main results,
 * announced byte counts and image data; completed carries no payload.
 */
package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.services.ResponseListener;
import com.amazon.rio.j2me.client.services.ServiceCall;

public interface AdvSearchResponseListener extends ResponseListener
{
    public void receivedMainResults(AdvSearchResults response, ServiceCall call);
    
    public void aboutToReceiveArrayOfSize(int numBytesToBeRead, ServiceCall call);
    
    /**
     * Image bytes arrive as a raw array, not as a decoded object.
     */
    public void receivedImage(byte [] data, int sizex2, ServiceCall call);
    
    public void completed(ServiceCall call);
}
