/*
 * Sends wish list service calls that fetch the lists of a type, add an item by ASIN or remove one,
 * and reports each result to the single subscriber given at construction. Each request is
 * registered with serviceCallStarted together with its task callback, and its response arrives on
 * a service thread. The response is then passed to the event thread with invokeLater. There,
 * isRunningServiceCall checks that the call is still the one being tracked before
 * serviceCallCompleted runs and the subscriber is told. Cancellations and errors go to the
 * BaseController handlers.
 */
package com.amazon.mShop.control.wishlist;

import com.amazon.mShop.control.BaseController;
import com.amazon.mShop.control.GenericSubscriber;
import com.amazon.mShop.control.ServiceController;
import com.amazon.mShop.control.TaskCallback;
import com.amazon.mShop.platform.Platform;
import com.amazon.rio.j2me.client.services.ServiceCall;
import com.amazon.rio.j2me.client.services.mShop.AddListItemsResponseListener;
import com.amazon.rio.j2me.client.services.mShop.GetListListsResponseListener;
import com.amazon.rio.j2me.client.services.mShop.Null;
import com.amazon.rio.j2me.client.services.mShop.RemoveListItemsResponseListener;
import com.amazon.rio.j2me.client.services.mShop.RequestListItem;

import java.util.Vector;

/**
 * Wish lists.
 */
public class WishListController extends BaseController
        implements AddListItemsResponseListener,
            RemoveListItemsResponseListener {

    /**
     * Type sent in add and remove requests here, and in WishListBrowser's page requests.
     */
    public final static String LIST_TYPE_WISHLIST = "wishlist";

    /**
     * Returned by getSubscriber so BaseController can reach the same listener that receives the
     * results.
     */
    private final WishListSubscriber subscriber;

    /**
     * Constructor.
     *
     * @param subscriber wish list subscriber
     */
    public WishListController(WishListSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    /**
     * @see BaseController#getSubscriber()
     */
    @Override
    protected GenericSubscriber getSubscriber() {
        return subscriber;
    }

    /**
     * Obtain the lists of the given type.
     *
     * @param listType list type
     * @param taskCallback task callback for the list request
     */
    public void getListList(String listType, TaskCallback taskCallback) {
        // Make service call
        ServiceCall sc =
            ServiceController.getMShopService().getListLists(listType,
                new GetListListsResponseListener() {
                    // An anonymous listener is needed because GetListListsResponseListener and
                    // AddListItemsResponseListener both declare completed(Vector, ServiceCall), so
                    // the controller's own completed could not tell a list result from an add
                    // result.
                    @Override
                    public void completed(final Vector value, final ServiceCall serviceCall) {
                        // Invoke on Event thread
                        Platform.Factory.getInstance().invokeLater(new Runnable() {
                            @Override
                            public void run() {
                                // A response to a call the controller no longer tracks as running
                                // is dropped without notifying the subscriber.
                                if (isRunningServiceCall(serviceCall)) {
                                    serviceCallCompleted();

                                    // List IDs
                                    subscriber.onListLists(value);
                                }
                            }
                        });
                    }

                    @Override
                    public void cancelled(ServiceCall serviceCall) {
                        // The qualified this calls the controller's cancelled; an unqualified call
                        // would resolve to this listener method and call itself.
                        WishListController.this.cancelled(serviceCall);
                    }

                    @Override
                    public void error(Exception ex, ServiceCall serviceCall) {
                        WishListController.this.error(ex, serviceCall);
                    }
                });
        // Registers the call and callback so that the later isRunningServiceCall check accepts
        // this response.
        serviceCallStarted(sc, taskCallback);
    }

    /**
     * Add to wish list.
     */
    public void addToWishList(String asin,
            TaskCallback savingTaskCallback) {
        // Create wrapper element
        RequestListItem item = new RequestListItem();
        // An add sends empty item and list ids, leaving the ASIN and list type as the only values
        // that identify the item.
        item.setListItemId("");
        item.setListId("");
        item.setAsin(asin);
        item.setListType(LIST_TYPE_WISHLIST);
        // The service takes a batch of items, so the single item is wrapped in a one-element
        // Vector.
        Vector additions = new Vector(1);
        additions.addElement(item);
        // Service call
        ServiceCall sc = ServiceController.getMShopService().addListItems(additions, this);
        serviceCallStarted(sc, savingTaskCallback);
    }

    /**
     * Remove from wish list.
     */
    public void removeFromWishList(String asin, String listId, String listItemId,
            TaskCallback deletingTaskCallback) {
        RequestListItem item = new RequestListItem();
        item.setAsin(asin);
        item.setListType(LIST_TYPE_WISHLIST);
        // Unlike an add, a removal names the exact list and list entry, such as the values from
        // WishListItem's getListId and getListItemId.
        item.setListId(listId);
        item.setListItemId(listItemId);
        Vector additions = new Vector(1);
        additions.addElement(item);
        // Service call
        ServiceCall sc = ServiceController.getMShopService().removeListItems(additions, this);
        serviceCallStarted(sc, deletingTaskCallback);

    }

    /**
     * @see AddListItemsResponseListener
     */
    @Override
    public synchronized void completed(Vector value, final ServiceCall serviceCall) {
        // Invoke on Event thread
        Platform.Factory.getInstance().invokeLater(new Runnable() {
            @Override
            public void run() {
                // Same running-call check as for list results, so a stale add response triggers no
                // callback.
                if (isRunningServiceCall(serviceCall)) {
                    serviceCallCompleted();

                    // Added to wish list
                    subscriber.onWishListItemAdded();
                }
            }
        });
    }

    /**
     * @see RemoveListItemsResponseListener
     */
    @Override
    public synchronized void completed(Null value, final ServiceCall serviceCall) {
        // Invoke on Event thread
        Platform.Factory.getInstance().invokeLater(new Runnable() {
            @Override
            public void run() {
                if (isRunningServiceCall(serviceCall)) {
                    serviceCallCompleted();

                    // Removed from wish list
                    subscriber.onWishListItemRemoved();
                }
            }
        });
    }
}
