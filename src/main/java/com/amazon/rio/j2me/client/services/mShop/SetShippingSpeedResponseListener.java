package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.services.ResponseListener;
import com.amazon.rio.j2me.client.services.ServiceCall;

/**
 * Interface for the Response Listener for the <i>setShippingSpeed</i> service
 * call.
 * 
 */
public interface SetShippingSpeedResponseListener extends ResponseListener
{

    /**
     * Completed response callback for <i>setShippingSpeed</i> method.
     * 
     * <p>
     * This method is called when the service call has completed.
     *
     * <p>
     * This method returns no results.
     * 
     * @see com.amazon.rio.j2me.client.services.mShop.AccountOrder
     * 
     * @param result
     *            the contents of the reply
     * @param serviceCall
     *            a <code>ServiceCall</code> object representing the underlying
     *            call
     */
    public void completed(AccountOrder result, ServiceCall serviceCall);
}
