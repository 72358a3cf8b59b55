/*
 * Callbacks for a friends search reply delivered piece by piece: the total count, each person
 * result with its array index, array sizes before their elements, and completion.
 */
package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.services.ResponseListener;
import com.amazon.rio.j2me.client.services.ServiceCall;

public interface SearchFriendsResponseListener
    extends ResponseListener
{
    public void receivedTotalCount(Integer object, ServiceCall sc);

    public void receivedPersonResult(PersonResult object, int index, ServiceCall sc);

    public void aboutToReceiveArrayOfSize(int size, ServiceCall sc);

    public void completed(ServiceCall sc);
}
