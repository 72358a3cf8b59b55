package com.amazon.mShop.control.search.image;

import com.amazon.mShop.control.BaseController;
import com.amazon.mShop.control.GenericSubscriber;
import com.amazon.mShop.control.ServiceController;
import com.amazon.mShop.platform.Platform;
import com.amazon.rio.j2me.client.services.ServiceCall;
import com.amazon.rio.j2me.client.services.mShop.ImageSearchResponseListener;
import com.amazon.rio.j2me.client.services.mShop.PhotoSearchRequest;
import com.amazon.rio.j2me.client.services.mShop.SearchResult;

import java.util.Vector;

/**
 * Searches for the products a photo shows and holds what it finds. The subscriber is told, on the
 * UI thread, when the search completes.
 */
public class ImageSearchController extends BaseController implements ImageSearchResponseListener {

    private final ImageSearchSubscriber subscriber;

    private Vector results = new Vector();

    private boolean completed;

    public ImageSearchController(ImageSearchSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    /**
     * Sends the photo, a JPEG, to the image search.
     */
    public void search(byte[] jpeg) {
        PhotoSearchRequest request = new PhotoSearchRequest();
        request.setImage(jpeg);
        serviceCallStarted(ServiceController.getMShopService().imageSearch(request, this), null);
    }

    /**
     * @return the number of products found; 0 until the search completes
     */
    public int count() {
        return results.size();
    }

    public boolean isCompleted() {
        return completed;
    }

    /**
     * @return the product found at index, the best match first
     */
    public SearchResult getSearchResult(int index) {
        return (SearchResult) results.elementAt(index);
    }

    protected GenericSubscriber getSubscriber() {
        return subscriber;
    }

    public void completed(final Vector response, final ServiceCall sc) {
        Platform.Factory.getInstance().invokeLater(new Runnable() {
            public void run() {
                if (isRunningServiceCall(sc)) {
                    serviceCallCompleted();
                    results = response;
                    completed = true;
                    subscriber.onCompleted();
                }
            }
        });
    }
}
