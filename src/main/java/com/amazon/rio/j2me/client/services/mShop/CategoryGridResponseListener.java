package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.services.ResponseListener;
import com.amazon.rio.j2me.client.services.ServiceCall;

/**
 * Interface to respond to events generated while receiving the category grid.
 */
public interface CategoryGridResponseListener
        extends ResponseListener
{

    /**
     * Received a streamed category cell along with the indexes
     * @param data_
     * @param index
     * @param sc_
     */
    public void receivedCategoryCell(
            CategoryCell data_,
            int index,
            ServiceCall sc_);

    /**
     *
     * @param size
     * @param sc_
     */
    public void aboutToReceiveArrayOfSize(
            int size,
            ServiceCall sc_);

    /**
     * The response data is complete
     *
     * @param sc_
     */
    public void completed(
            ServiceCall sc_);
}
