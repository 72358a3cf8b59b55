package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.services.ResponseListener;
import com.amazon.rio.j2me.client.services.ServiceCall;

/**
 * Receives a categorized deals reply in pieces: array sizes, each CategoryDeals with its index,
 * the cache expiry value, and completed when the reply ends.
 */
public interface CategorizedDealsResponseListener extends ResponseListener {
    
    public void aboutToReceiveArrayOfSize(int size, ServiceCall sc);
    
    /**
     * index is the element's position, taken from the second entry of the decoder's path.
     */
    public void receivedCategoryDeals(CategoryDeals value, int index, ServiceCall sc);
    
    public void receivedMsToCacheExpires(Integer value, ServiceCall sc);
    
    public void completed(ServiceCall sc);
}
