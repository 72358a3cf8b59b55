/*
 * Callbacks for a similar-items request, which SimilaritiesController runs on the invokeLater
 * queue after its running-call checks.
 */
package com.amazon.mShop.control.similarities;

import com.amazon.mShop.control.GenericSubscriber;
import com.amazon.rio.j2me.client.services.mShop.KeyValuePair;

public interface SimilaritiesSubscriber extends GenericSubscriber {
    public void onDatasetInfoReceived(KeyValuePair datasetInfo);

    /**
     * index is the service's index for the image, not its position in the controller's thumbnail
     * list.
     */
    public void onImageReceived(final byte[] image, final int index);

    public void onCompleted();
}
