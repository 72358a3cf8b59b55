/*
 * Fetches up to ten items similar to a given asin from the mShop service and caches them for a
 * subscriber. Every service callback is moved onto the platform's invokeLater queue and acts only
 * if its ServiceCall is still the running one, so data from an earlier request cannot mix into the
 * current lists. Items, thumbnails, dataset info and the total count are stored as they arrive.
 * Dataset info and images are also pushed to the subscriber, and completed, cancelled and error
 * each end the call.
 */
package com.amazon.mShop.control.similarities;

import com.amazon.mShop.control.BaseController;
import com.amazon.mShop.control.GenericSubscriber;
import com.amazon.mShop.control.ServiceController;
import com.amazon.mShop.platform.Platform;
import com.amazon.rio.j2me.client.services.ServiceCall;
import com.amazon.rio.j2me.client.services.mShop.GetSimilarItemsResponseListener;
import com.amazon.rio.j2me.client.services.mShop.KeyValuePair;
import com.amazon.rio.j2me.client.services.mShop.SearchResult;
import com.amazon.rio.j2me.client.services.mShop.SimilarItemsRequest;

import java.util.Vector;

public class SimilaritiesController extends BaseController implements GetSimilarItemsResponseListener {
    public static final int SIMILAR_ITEMS_COUNT = 10;

    /**
     * resetData does not clear this, so it keeps the previous request's figure until
     * receivedTotalCount runs.
     */
    private int totalCount = 0;

    private KeyValuePair datasetInfo;

    /**
     * SearchResult objects in arrival order; the callback's index is not used to place them.
     */
    private Vector items = new Vector();

    private Vector thumbnails = new Vector();

    private final SimilaritiesSubscriber subscriber;

    public SimilaritiesController(final SimilaritiesSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    /**
     * An out-of-range index, negative or past the end, returns null instead of throwing.
     */
    public byte[] getImage(final int index) {
        return index < this.thumbnails.size() && index >= 0 ? (byte[]) this.thumbnails.elementAt(index) : null;
    }

    public SearchResult getItem(final int index) {
        return index < this.items.size() && index >= 0 ? (SearchResult) this.items.elementAt(index) : null;
    }

    public KeyValuePair getKeyValuePair() {
        return this.datasetInfo;
    }

    public int getTotalCount() {
        return this.totalCount;
    }

    /**
     * Clears the cached lists and dataset info before starting the call, so the getters return
     * null until new results arrive.
     */
    public void startSimilarItemsRequest(final String asin, final String datasetId, final int imageDimension) {
        final SimilarItemsRequest request = new SimilarItemsRequest();

        request.setAsin(asin);
        request.setCount(new Integer(SIMILAR_ITEMS_COUNT));
        request.setDatasetId(datasetId);
        request.setMaxImageDimension(imageDimension);

        this.resetData();

        this.serviceCallStarted(ServiceController.getMShopService().getSimilarItems(request, this), null);
    }

    private void resetData() {
        this.items.removeAllElements();
        this.thumbnails.removeAllElements();
        this.datasetInfo = null;
    }

    public void aboutToReceiveArrayOfSize(final int size, final ServiceCall sc) {

    }

    public void completed(final ServiceCall sc) {
        Platform.Factory.getInstance().invokeLater(new Runnable() {
            public void run() {
                if (SimilaritiesController.this.isRunningServiceCall(sc)) {
                    SimilaritiesController.this.serviceCallCompleted();

                    // The call is marked complete before the subscriber is notified.
                    SimilaritiesController.this.subscriber.onCompleted();
                }
            }
        });
    }

    public void receivedDatasetInfo(final KeyValuePair value, final ServiceCall sc) {
        Platform.Factory.getInstance().invokeLater(new Runnable() {
            public void run() {
                if (SimilaritiesController.this.isRunningServiceCall(sc)) {
                    SimilaritiesController.this.datasetInfo = value;

                    SimilaritiesController.this.subscriber.onDatasetInfoReceived(value);
                }
            }
        });
    }

    public void receivedImage(final byte[] value, final int index, final ServiceCall sc) {
        Platform.Factory.getInstance().invokeLater(new Runnable() {
            public void run() {
                if (SimilaritiesController.this.isRunningServiceCall(sc)) {
                    // Appended rather than stored at index, so getImage(i) returns the i-th image
                    // received; e.g. images arriving for indexes 3 then 1 sit at positions 0 and
                    // 1.
                    SimilaritiesController.this.thumbnails.addElement(value);
                    SimilaritiesController.this.subscriber.onImageReceived(value, index);
                }
            }
        });
    }

    public void receivedSimilarItem(final SearchResult value, final int index, final ServiceCall sc) {
        Platform.Factory.getInstance().invokeLater(new Runnable() {
            public void run() {
                if (SimilaritiesController.this.isRunningServiceCall(sc)) {
                    // Items are stored silently; the subscriber hears nothing about them until
                    // completed.
                    SimilaritiesController.this.items.addElement(value);
                }
            }
        });
    }

    public void receivedTotalCount(final Integer value, final ServiceCall sc) {
        Platform.Factory.getInstance().invokeLater(new Runnable() {
            public void run() {
                if (SimilaritiesController.this.isRunningServiceCall(sc)) {
                    // Only stored; no subscriber callback carries the count.
                    SimilaritiesController.this.totalCount = value.intValue();
                }
            }
        });
    }

    public void cancelled(final ServiceCall sc) {
        Platform.Factory.getInstance().invokeLater(new Runnable() {
            public void run() {
                // A cancellation ends the call but, unlike error, does not notify the subscriber.
                if (SimilaritiesController.this.isRunningServiceCall(sc)) {
                    SimilaritiesController.this.serviceCallCompleted();
                }
            }
        });
    }

    public void error(final Exception e, final ServiceCall sc) {
        Platform.Factory.getInstance().invokeLater(new Runnable() {
            public void run() {
                if (SimilaritiesController.this.isRunningServiceCall(sc)) {
                    SimilaritiesController.this.serviceCallCompleted();
                    SimilaritiesController.this.subscriber.onError(e, sc);
                }
            }
        });
    }

    protected GenericSubscriber getSubscriber() {
        return this.subscriber;
    }
}
