package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.services.ResponseListener;
import com.amazon.rio.j2me.client.services.ServiceCall;

/**
 * Gets one page of customer reviews, decoded as a whole; failures arrive through error().
 */
public interface CustomerReviewsResponseListener extends ResponseListener {
    public void completed(CustomerReviewsInfo response, ServiceCall call);
}
