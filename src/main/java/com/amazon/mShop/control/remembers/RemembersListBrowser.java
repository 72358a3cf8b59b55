package com.amazon.mShop.control.remembers;

import com.amazon.mShop.control.PagedListingBrowser;
import com.amazon.mShop.control.ServiceController;
import com.amazon.mShop.control.item.ClickStreamStep;
import com.amazon.mShop.control.item.ClickStreamTag;
import com.amazon.mShop.platform.Platform;
import com.amazon.rio.j2me.client.services.ServiceCall;
import com.amazon.rio.j2me.client.services.mShop.RemembersItem;
import com.amazon.rio.j2me.client.services.mShop.RemembersItemListRequest;
import com.amazon.rio.j2me.client.services.mShop.RemembersItemListResponseListener;

/**
 * Backend browser for RemembersItems.
 */
public class RemembersListBrowser extends PagedListingBrowser
                               implements RemembersItemListResponseListener, ClickStreamStep {
    // Image size to grab from the service.
    private final int imageSize;
    /**
     * Zero means no first-page request is waiting for its total count. The value is set when page
     * 0 is requested.
     */
    private long lastUpdateRequestDate;
    
    /**
     * Constructor.
     * 
     * @param pageSize
     *      Size (in items) of a page.
     *      
     * @param nextPageTriggerCount
     *      Remaining count at which to trigger the next page request.
     *      
     * @param imageSize
     *      Size (in pixels) of the image to retrieve for each item.
     */
    public RemembersListBrowser(final int pageSize, final int nextPageTriggerCount,
            final int imageSize) {
        super(pageSize, nextPageTriggerCount);
        this.imageSize = imageSize;
    }
    
    /*
     * The Listing Browser interface.
     */    
    protected ServiceCall startPageRequest(final int pageNum) {
        // Begin the request for the inner items and refresh the inner list that stores
        // that data.
        RemembersItemListRequest request = new RemembersItemListRequest();
        request.setMaxImageDimension(imageSize);
        request.setCount(new Integer(pageSize));
        // For example, pageSize 20 and pageNum 3 give offset 60.
        request.setOffset(new Integer(pageSize * pageNum));
        ServiceCall call = ServiceController.getMShopService().remembersItemList(request, this);
        
        // Mark a time to indicate that we started a request for a refresh. When the total count
        // comes back, mark that we've updated so we can clear the badge number on the home screen.
        if (pageNum == 0) {
            lastUpdateRequestDate = System.currentTimeMillis();
        }

        return call;
    }
    
    /*
     * RemembersItemListResponseListener events
     */
    public void receivedTotalCount(final Integer totalCount, final ServiceCall sc) {
        Platform.Factory.getInstance().invokeLater(new Runnable() {
            public void run() {
                // The recorded time is used once and then cleared. A later total count with no new
                // first-page request does not report another update.
                if (0 != lastUpdateRequestDate) {
                    RemembersBadgeController.getInstance().onRemembersScreenUpdated(lastUpdateRequestDate);
                    lastUpdateRequestDate = 0;
                }
            }
        });
        
        // The count is passed on directly rather than through invokeLater, so it can arrive before
        // the badge update runs.
        availableCountReceived(totalCount, sc);
    }
    
    public void receivedRemembersItem(final RemembersItem item, final int index, final ServiceCall sc) {
        // Wrap the service item in a RemembersControlItem so that it can be used as a UI object.
        RemembersControlItem controllerItem = new RemembersControlItem(item);
        // The wrapper is passed on with the same index and call.
        objectReceived(controllerItem, index, sc);
    }

    public void receivedImage(final byte[] image, final int index, final ServiceCall sc) {
        imageReceived(image, index, sc);
    }
    
    /*
     * ClickStreamStep
     */
    public ClickStreamTag getClickStreamTag() {
        return ClickStreamTag.ORIGIN_REMEMBERS;
    }
}
