/*
 * Fetches the image for one deal from the mShop images service and passes the bytes to a
 * subscriber. The constructor reads a maximum pixel dimension from platform resources;
 * requestImage then sends a one-entry images request named after the deal and registers the call
 * with BaseController. The service answers through the listener callbacks, which re-post their
 * work with invokeLater and act only while isRunningServiceCall(sc) holds for that call. The
 * received image is stored as the thumbnail before the subscriber is told.
 */
package com.amazon.mShop.control.goldbox;

import com.amazon.mShop.control.BaseController;
import com.amazon.mShop.control.GenericSubscriber;
import com.amazon.mShop.control.ServiceController;
import com.amazon.mShop.platform.Platform;
import com.amazon.rio.j2me.client.services.ServiceCall;
import com.amazon.rio.j2me.client.services.mShop.Deal;
import com.amazon.rio.j2me.client.services.mShop.ImageRequest;
import com.amazon.rio.j2me.client.services.mShop.ImageResponse;
import com.amazon.rio.j2me.client.services.mShop.ImagesRequest;
import com.amazon.rio.j2me.client.services.mShop.ImagesResponseListener;

import java.util.Vector;

public class DealController extends BaseController implements ImagesResponseListener {
    final DealImageSubscriber subscriber;
    private final Deal deal;
    private final int maxImageDimension;
    /**
     * Stays null until an image response for the running call has been handled.
     */
    private byte[] thumbnail;
    public DealController(final Deal deal, final DealImageSubscriber subscriber) {
        this.subscriber = subscriber;
        this.deal = deal;
        this.maxImageDimension = Platform.Factory.getInstance().getResources().getDimensionPixelSize(11);
    }

    public void requestImage() {
        final ImagesRequest request = new ImagesRequest();
        request.setMaxImageDimension(new Integer(maxImageDimension));
        Vector imageRequests = new Vector();
        ImageRequest imageRequest = new ImageRequest();
        imageRequest.setImageName(deal.getImageName());
        imageRequests.add(imageRequest);
        request.setImageRequests(imageRequests);

        final ServiceCall call = ServiceController.getMShopService().images(request, this);
        // The callbacks below are ignored unless isRunningServiceCall(sc) is true for this call.
        serviceCallStarted(call, null);
    }

    public Deal getDeal() {
        return deal;
    }

    public byte[] getThumbnail() {
        return thumbnail;
    }

    public void aboutToReceiveArrayOfSize(int i, ServiceCall serviceCall) {
    }

    public void completed(final ServiceCall sc) {
        // Completion is handled on the platform's deferred execution path, like the image
        // response, so both run in the order they were posted.
        Platform.Factory.getInstance().invokeLater(new Runnable() {
            public void run() {
                if (isRunningServiceCall(sc)) {
                    serviceCallCompleted();
                }
            }
        });
    }

    public void receivedImageResponse(final ImageResponse value, int index, final ServiceCall sc) {
        Platform.Factory.getInstance().invokeLater(new Runnable() {
            public void run() {
                if (isRunningServiceCall(sc)) {
                    // Stored before notifying, so a subscriber calling getThumbnail() inside
                    // onImageReceived already sees the new bytes.
                    thumbnail = value.getImage();
                    subscriber.onImageReceived(value.getImage());
                }
            }
        });
    }

	@Override
	protected GenericSubscriber getSubscriber() {
		return subscriber;
	}

}
