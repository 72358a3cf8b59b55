/*
 * Loads the first page of up to eight deal slots, keeps only those in category "DD", and then
 * fetches images that did not arrive inline. startDealsRequest clears dealsSlots and sends the
 * deals call. Each kept slot is appended and its position reported. When that call completes while
 * dealsRequest is still set, a second images call is started and dealsRequest is cleared, so the
 * images call's own completion starts nothing more. Image responses carry the slot position in
 * their clientId and write the image into that slot's Deal. Every callback is re-posted with
 * invokeLater and dropped unless isRunningServiceCall holds for its call.
 */
package com.amazon.mShop.control.goldbox;

import com.amazon.mShop.control.BaseController;
import com.amazon.mShop.control.GenericSubscriber;
import com.amazon.mShop.control.ServiceController;
import com.amazon.mShop.platform.Platform;
import com.amazon.rio.j2me.client.services.ServiceCall;
import com.amazon.rio.j2me.client.services.mShop.Deal;
import com.amazon.rio.j2me.client.services.mShop.DealSlot;
import com.amazon.rio.j2me.client.services.mShop.DealsRequest;
import com.amazon.rio.j2me.client.services.mShop.DealsResponseListener;
import com.amazon.rio.j2me.client.services.mShop.ImageRequest;
import com.amazon.rio.j2me.client.services.mShop.ImageResponse;
import com.amazon.rio.j2me.client.services.mShop.ImagesRequest;
import com.amazon.rio.j2me.client.services.mShop.ImagesResponseListener;

import java.util.Vector;

public class DealsSlotController extends BaseController implements DealsResponseListener, ImagesResponseListener
{
    private static final int DEALS_PAGE_SIZE = 8;
    private static final String CATEGORY_OF_DD = "DD";
    private final DealsSlotSubscriber subscriber;
    private final int maxImageDimension;
    private final int maxSwatchDimension;
    /**
     * Holds only "DD" DealSlot objects in arrival order. Their indices are what the subscriber
     * receives and what image requests use as clientId.
     */
    private final Vector dealsSlots = new Vector();
    /**
     * Non-null only while the deals phase is pending. completed() uses this to tell the deals call
     * from the images call.
     */
    private DealsRequest dealsRequest;

    public DealsSlotController(final DealsSlotSubscriber subscriber, final int maxDimension, final int maxSwatchDimension) {
        this.subscriber = subscriber;
        this.maxImageDimension = maxDimension;
        this.maxSwatchDimension = maxSwatchDimension;
    }

    protected GenericSubscriber getSubscriber() {
        return subscriber;
    }

    public void aboutToReceiveArrayOfSize(int i, ServiceCall serviceCall) {
    }
    
    public Vector getDealsSlots() {
        return dealsSlots;
    }

    public void startDealsRequest() {
        // An existing request object is reused when startDealsRequest runs again before the
        // previous deals call completed.
        if (dealsRequest == null) {
            dealsRequest = new DealsRequest();
        }
        // Clearing restarts slot indices at 0, so positions from an earlier load cannot mix with
        // the new ones.
        if (dealsSlots.size() > 0) {
            dealsSlots.removeAllElements();
        }
        dealsRequest.setPage(1);
        dealsRequest.setPageSize(DEALS_PAGE_SIZE);
        dealsRequest.setMaxImageDimension(maxImageDimension);
        dealsRequest.setShowVariations(Boolean.TRUE);
        dealsRequest.setMaxSwatchDimension(maxSwatchDimension);

        final ServiceCall call = ServiceController.getMShopService().deals(dealsRequest, this);
        serviceCallStarted(call,null);
    }

    private void startImagesRequest() {
        final ImagesRequest request = new ImagesRequest();
        request.setMaxImageDimension(new Integer(maxImageDimension));
        Vector imageRequests = new Vector();
        for (int i = 0; i < dealsSlots.size(); i++) {
            DealSlot dealsSlot = (DealSlot) dealsSlots.get(i);
            // A slot is asked for only if it has a deal, no inline image and an image name. For
            // example, a deal that already arrived with image bytes is skipped.
            if (dealsSlot.getDeal() != null && dealsSlot.getDeal().getImage() == null && dealsSlot.getDeal().getImageName() != null) {
                if (dealsSlot.getSlotInfo().getCategory().equals(CATEGORY_OF_DD)) {
                    ImageRequest imageRequest = new ImageRequest();
                    imageRequest.setImageName(dealsSlot.getDeal().getImageName());
                    // The slot index travels as text, e.g. "3", so receivedImageResponse can map
                    // the answer back to dealsSlots.get(3).
                    imageRequest.setClientId(String.valueOf(i));
                    imageRequests.add(imageRequest);
                }
            }
        }
        // With nothing to fetch, no images call is made, and the deals completion is the last
        // callback.
        if (imageRequests.size() > 0) {
            request.setImageRequests(imageRequests);
            final ServiceCall call = ServiceController.getMShopService().images(request, this);
            serviceCallStarted(call,null);
        }
    }

    public void completed(final ServiceCall sc) {
        Platform.Factory.getInstance().invokeLater(new Runnable() {
            public void run() {
                if (isRunningServiceCall(sc)) {
                    serviceCallCompleted();
                    if (dealsRequest != null) {
                        // request for images, once we have received all the
                        // deals.
                        startImagesRequest();
                    }
                    // Cleared after startImagesRequest, so when the images call later completes
                    // this branch is skipped and no further images request follows.
                    dealsRequest = null;
                }
            }
        });
    }

    /**
     * Individual deals are not used; only whole slots arrive through receivedDealSlot.
     */
    public void receivedDeal(final Deal value, final int index, final ServiceCall sc) {

    }

    public void receivedDealSlot(final DealSlot value, final int index, final ServiceCall sc) {
        Platform.Factory.getInstance().invokeLater(new Runnable() {
            public void run() {
                if (isRunningServiceCall(sc)) {
                    // Slots of other categories are dropped. The subscriber gets the slot's
                    // position in dealsSlots.
                    if (value.getSlotInfo().getCategory().equals(CATEGORY_OF_DD)) {
                        dealsSlots.add(value);
                        subscriber.onDealSlotReceived(dealsSlots.size() - 1);
                    }
                }
            }
        });
    }

    public void receivedImageResponse(final ImageResponse value, int index, final ServiceCall sc) {
        Platform.Factory.getInstance().invokeLater(new Runnable() {
            public void run() {
                if (isRunningServiceCall(sc)) {
                    // Expects the decimal index written in startImagesRequest; a non-numeric
                    // clientId would make parseInt throw a NumberFormatException.
                    int i = Integer.parseInt(value.getClientId());
                    // A response whose position lies within the list updates that slot and
                    // notifies.
                    if (dealsSlots.size() > i ) {
                        DealSlot dealsSlot = (DealSlot) dealsSlots.get(i);
                        // A slot without a deal keeps no image, but the subscriber is still
                        // notified for its index.
                        if (dealsSlot.getDeal() != null) {
                            dealsSlot.getDeal().setImage(value.getImage());
                        }
                        subscriber.onImageReceived(i);
                    }
                }
            }
        });
    }
}
