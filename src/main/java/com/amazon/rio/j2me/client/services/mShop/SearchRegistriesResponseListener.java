/*
 * Callbacks for a registry search reply delivered piece by piece: whether matched people were
 * returned, the total count, indexed person results and images, array sizes ahead of their
 * elements, and completion.
 */
package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.services.ResponseListener;
import com.amazon.rio.j2me.client.services.ServiceCall;

public interface SearchRegistriesResponseListener
    extends ResponseListener
{
    public void receivedMatchedPeopleReturned(Boolean object, ServiceCall sc);

    public void receivedTotalCount(Integer object, ServiceCall sc);

    public void receivedPersonResult(PersonResult object, int index, ServiceCall sc);

    public void receivedImage(byte[] object, int index, ServiceCall sc);

    public void aboutToReceiveArrayOfSize(int size, ServiceCall sc);

    public void completed(ServiceCall sc);
}
