package com.amazon.mShop.control.wishlist;

import com.amazon.mShop.control.PagedListingBrowser;
import com.amazon.mShop.control.ServiceController;
import com.amazon.mShop.control.item.ClickStreamStep;
import com.amazon.mShop.control.item.ClickStreamTag;
import com.amazon.mShop.platform.Platform;
import com.amazon.rio.j2me.client.services.ServiceCall;
import com.amazon.rio.j2me.client.services.mShop.GetListItemsRequest;
import com.amazon.rio.j2me.client.services.mShop.GetListItemsResponseListener;
import com.amazon.rio.j2me.client.services.mShop.ListItem;
import com.amazon.rio.j2me.client.services.mShop.ListList;

/**
 * Wish List Browser.
 */
public class WishListBrowser extends PagedListingBrowser
        implements GetListItemsResponseListener, ClickStreamStep {

    private final int imageSize;
    /**
     * Stays null until the constructor gets an id or receivedListList reports one.
     */
    private String wishListId = null;

    /**
     * Create a paged listing (wish list) browser.
     *
     * @param pageSize             the number of results per page
     * @param nextPageTriggerCount the next page trigger count
     * @param imageSize            max image size
     * @param listId               the list id (wishlist id)
     */
    public WishListBrowser(int pageSize, int nextPageTriggerCount, int imageSize, String listId) {
        super(pageSize, nextPageTriggerCount);
        this.imageSize = imageSize;
        // With a null id the field stays null, so requests omit the list id until a response
        // supplies one.
        if (listId != null) {
            this.wishListId = listId;
        }
    }

    /**
     * Create a GetListItemsRequest for the given page and return it.
     */
    @Override
    public ServiceCall startPageRequest(int page) {
        // Build request object
        GetListItemsRequest request = new GetListItemsRequest();
        request.setListType(WishListController.LIST_TYPE_WISHLIST);
        if (wishListId != null) {
            request.setListId(wishListId);
        }
        request.setMaxImageDimension(imageSize);
        // Pages are counted from 0 here and from 1 in the request, so page 0 asks for page 1.
        request.setPage(new Integer(page + 1));
        request.setSize(new Integer(pageSize));

        // Make service call
        ServiceCall sc = ServiceController.getMShopService().getListItems(request, this);
        return sc;
    }

    @Override
    public void receivedImage(byte[] value, int index, ServiceCall sc) {
        imageReceived(value, index, sc);
    }

    @Override
    public void receivedListItem(ListItem value, int index, ServiceCall sc) {
        WishListItem wishListItem = new WishListItem();
        // Each item is tagged with the list id known at this moment. Before the constructor or
        // receivedListList sets one, that id is null.
        objectReceived(wishListItem.initializeWishListItem(value, wishListId), index, sc);
    }

    /**
     * The saved id makes later page requests name the same list.
     */
    @Override
    public void receivedListList(final ListList value, ServiceCall sc) {
        // Save the list id
        wishListId = value.getListId();

        // Notify subscribers on the event thread.
        Platform.Factory.getInstance().invokeLater(new Runnable() {
            @Override
            public void run() {
                // List info
                if (primarySubscriber instanceof WishListSubscriber) {
                    ((WishListSubscriber) primarySubscriber).onListInfo(value);
                }
                // Both subscribers are checked separately so each can get the info. instanceof is
                // false for null.
                if (secondarySubscriber instanceof WishListSubscriber) {
                    ((WishListSubscriber) secondarySubscriber).onListInfo(value);
                }
            }
        });
    }

    /**
     * @see GetListItemsResponseListener
     */
    @Override
    public void receivedTotalCount(Integer value, ServiceCall sc) {
        availableCountReceived(value, sc);
    }

    /**
     * @see ClickStreamStep#getClickStreamTag()
     */
    @Override
    public ClickStreamTag getClickStreamTag() {
        // Clicks from this browser are tagged as coming from a wish list.
        return ClickStreamTag.ORIGIN_WISHLIST;
    }
}
