package com.amazon.mShop.student.tradeinlist;

import android.content.Context;

import com.amazon.mShop.android.R;
import com.amazon.mShop.control.BaseController;
import com.amazon.mShop.control.GenericSubscriber;
import com.amazon.mShop.control.ServiceController;
import com.amazon.mShop.control.TaskCallback;
import com.amazon.mShop.model.auth.User;
import com.amazon.mShop.model.auth.UserListener;
import com.amazon.mShop.platform.Platform;
import com.amazon.rio.j2me.client.services.ServiceCall;
import com.amazon.rio.j2me.client.services.mShop.AddToTradeInListResponseListener;
import com.amazon.rio.j2me.client.services.mShop.GetTradeInListRequest;
import com.amazon.rio.j2me.client.services.mShop.GetTradeInListResponse;
import com.amazon.rio.j2me.client.services.mShop.GetTradeInListResponseListener;
import com.amazon.rio.j2me.client.services.mShop.ModifyTradeInListResponseListener;
import com.amazon.rio.j2me.client.services.mShop.TradeInItem;
import com.amazon.rio.j2me.client.services.mShop.TradeInList;
import com.amazon.rio.j2me.client.services.mShop.TradeInListAdditionRequest;
import com.amazon.rio.j2me.client.services.mShop.TradeInListModifyRequest;
import com.amazon.rio.j2me.client.services.mShop.TradeInListUpdateItem;
import com.amazon.rio.j2me.client.services.mShop.TradeInOffer;

import java.util.Iterator;
import java.util.Vector;

/**
 * Controller for TradeIn List which manages the asynchronous method of getting
 * the {@link TradeInList}.
 * 
 * <code>TradeInListController</code> is accessed via its static
 * <code>getInstance()</code> method. Clients must first register as a
 * <code>TradeInListSubscriber</code> by calling the
 * <code>addTradeInListSubscriber(TradeInListSubscriber)</code> method. If the
 * corresponding service call is unsuccessful, the <code>onError(Exception, ServiceCall)</code>
 * method of the most recently added <code>TradeInListSubscriber</code> will be called.
 * <p>
 * 
 * If the service call is successful, the
 * <code>onTradeInListReceived(TradeInList, Vector<String>)</code> method in TradeInListSubscriber is called
 * with the <code>TradeInList</code> object corresponding to the service call
 * results and a list of error messages. The <code>tradeInListIsLoading</code> method can be called to find out
 * whether there is currently a service call running.
 * 
 */
public class TradeInListController extends BaseController implements
        AddToTradeInListResponseListener,
        GetTradeInListResponseListener, ModifyTradeInListResponseListener,
        UserListener {

    /**
     * Created lazily by getInstance() and swapped out by setInstance().
     */
    private static TradeInListController instance = null;
    private final Vector<TradeInListSubscriber> subscribers = new Vector<TradeInListSubscriber>(4);

    // additional error if item could not be added
    private String mPendingAddition;
    /**
     * Kept only until the next list notification, where it is used to look up the could-not-add
     * string and then cleared, or until an error or cancel clears it.
     */
    private Context mTempContext;

    /**
     * Null before the first load, after a sign-in, sign-out or onTradeInInitiated() reset, and
     * after a cancelled modifying call.
     */
    private TradeInList tradeInList;

    // need to track whether we are modifying(add, remove, edit) or simply doing a servicecall
    // (get tradeinlist, home)
    private boolean isModifyingServiceCall;

    /**
     * Returns an instance of the <code>TradeInListController</code>.
     * 
     * @return <code>TradeInListController</code>instance
     */
    public static synchronized TradeInListController getInstance() {
        if (instance == null) {
            // The constructor registers this instance as a user listener, so it happens once per
            // created instance.
            instance = new TradeInListController();
        }
        return instance;
    }

    private TradeInListController() {
        User.addUserListener(this);
    }
    
    /**
     * Replaces the shared instance.
     * @param controller
     */
    public static synchronized void setInstance(TradeInListController controller) {
        instance = controller;
    }

    /**
     * Adds the provided subscriber
     * 
     * @param subscriber <code>TradeInListSubscriber</code>
     */
    public void addTradeInListSubscriber(TradeInListSubscriber subscriber) {
        subscribers.addElement(subscriber);
    }

    /**
     * Removes the provided subscriber
     * 
     * @param subscriber <code>tradeInListSubscriber</code>
     */
    public void removeTradeInListSubscriber(TradeInListSubscriber subscriber) {
        subscribers.removeElement(subscriber);
    }

    /**
     * Whether a service call for the <code>TradeInList</code> is currently running.
     * 
     * @return boolean whether a service call is currently running
     */
    public boolean tradeInListIsLoading() {
        return hasServiceCallRunning();
    }

    /**
     * Whether we are currently doing an add, update, or remove to/from the trade in list.
     * @return isModifyingServiceCall
     */
    public boolean isModifyingServiceCall() {
        return isModifyingServiceCall;
    }
    
    /**
     * Gets the current <code>TradeInList</code>.  This could be null if there is an error
     * retrieving it - check the errorMessages. After user sign-in or sign-out it is reset
     * to null until the reload completes, so call this after the onTradeInListReceived()
     * callback to be sure you have the correct TradeInList.
     * 
     * @return <code>TradeInList</code>
     */
    public TradeInList getTradeInList() {
        return tradeInList;
    }
    
    /**
     * Function returns the total quantity of items in the trade in list
     * @return Total number of quantity of items in the trade in list
     */
    public int getTradeInListTotalQuantity() {
        // Sums the quantity of every item, e.g. items with quantities 2 and 3 give 5; gives 0 when
        // no list is held.
        int total = 0;
        if (tradeInList == null) {
            total = 0;
        } else {
            Vector<TradeInItem> items = tradeInList.getItems();
            TradeInItem tmpItem;
            for (int i = (items.size() - 1); i >= 0; i--) {
                tmpItem = items.elementAt(i);
                total += tmpItem.getQuantity();
            }
        }
        return total;
    }

    /**
     * Loads the user's <code>TradeInList</code>
     * 
     * @param listener <code>TaskCallback</code>
     */
    public void loadTradeInList(TaskCallback listener) {
        GetTradeInListRequest request = new GetTradeInListRequest();
        // The three-argument overload with false marks this as a plain load, so cancel() leaves
        // the held list in place.
        serviceCallStarted(ServiceController.getMShopService().
                getTradeInList(request, this), false, listener);
    }

    /**
     * Adds a item to the TradeInList with the asin specified.
     * 
     * @param asin String
     * @param listener <code>TaskCallback</code>
     * @param context Context used to look up the error message if the item could not be added
     */
    public void addToTradeInList(String asin, TaskCallback listener, Context context) {
    	mPendingAddition = asin;
    	mTempContext = context;
    	
        // Create the request object.
        TradeInListAdditionRequest request = new TradeInListAdditionRequest();
        request.setAsin(asin);
        // An add always asks for exactly one unit; the quantity comparison in
        // notifyTradeInListReceived depends on that.
        request.setQuantity(1);
        // The two-argument overload is the one overridden below, which marks the call as
        // modifying.
        serviceCallStarted(
                ServiceController.getMShopService().addToTradeInList(request, this),
                listener);
    }

    /**
     * Deletes a specific item from the <code>TradeInList</code>
     * 
     * @param item <code>TradeInItem</code> to delete
     * @param listener <code>TaskCallback</code>
     */
    public void deleteItem(TradeInItem item, TaskCallback listener) {
        TradeInListUpdateItem updateItem = new TradeInListUpdateItem();
        updateItem.setAsin(item.getBasicProduct().getAsin());
        // setting quantity to 0 will remove the item from the list
        updateItem.setQuantity(0); 
        updateItem.setConditionId(item.getSelectedConditionId());
        Vector<TradeInListUpdateItem> vector = new Vector<TradeInListUpdateItem>(1);
        vector.addElement(updateItem);
        TradeInListModifyRequest request = new TradeInListModifyRequest();
        request.setList(vector);
        serviceCallStarted(ServiceController.getMShopService().
                   modifyTradeInList(request, this), listener);
    }

    /**
     * Update items in the trade in list with corresponding quantities and condition ids.
     * All arrays must be of the same length. Quantity of 0 will delete the item from the list.
     * 
     * @param items Items in the trade in list to update
     * @param quantities The quantity of items to update
     * @param conditionIds The condition ids of items to update
     * @param listener <code>TaskCallback</code>
     */
    public void update(TradeInItem[] items, int[] quantities, 
    		String[] conditionIds, TaskCallback listener) {
        // Items, quantities and conditionIds are read at the same index, so quantities or
        // conditionIds shorter than items throws ArrayIndexOutOfBoundsException.
        Vector<TradeInListUpdateItem> updateItems = new Vector<TradeInListUpdateItem>(items.length);
        for (int i = 0; i < items.length; i++) {
        	TradeInItem item = items[i];
        	TradeInListUpdateItem updateItem = new TradeInListUpdateItem();
        	updateItem.setAsin(item.getBasicProduct().getAsin());
        	updateItem.setQuantity(quantities[i]);
        	updateItem.setConditionId(conditionIds[i]);
        	updateItems.addElement(updateItem);
        }
        
        TradeInListModifyRequest request = new TradeInListModifyRequest();
        request.setList(updateItems);
        serviceCallStarted(ServiceController.getMShopService().
        		modifyTradeInList(request,  this), listener);
    }
    
    /**
     * Update the quantity for the specified item.
     *
     * @param item Item in the trade in list to update
     * @param quantity The quantity of the item
     * @param listener <code>TaskCallback</code>
     */
    public void updateQuantity(TradeInItem item, int quantity, TaskCallback listener) {
        TradeInListUpdateItem updateItem = new TradeInListUpdateItem();
        updateItem.setAsin(item.getBasicProduct().getAsin());
        updateItem.setQuantity(quantity);
        updateItem.setConditionId(item.getSelectedConditionId());

        TradeInListModifyRequest request = new TradeInListModifyRequest();
        Vector<TradeInListUpdateItem> vector = new Vector<TradeInListUpdateItem>(1);
        vector.addElement(updateItem);
        request.setList(vector);
        serviceCallStarted(ServiceController.getMShopService().
                   modifyTradeInList(request, this), listener);
    }

    /**
     * Update the condition for the specified item to newCondition.
     *
     * @param item Item in the trade in list to update
     * @param newCondition The condition id to set for item
     * @param listener <code>TaskCallback</code>
     */
    public void updateCondition(TradeInItem item, String newCondition, TaskCallback listener) {
        TradeInListUpdateItem updateItem = new TradeInListUpdateItem();
        updateItem.setAsin(item.getBasicProduct().getAsin());
        // The current quantity is sent again so that only the condition changes.
        updateItem.setQuantity(item.getQuantity());
        updateItem.setConditionId(newCondition);

        TradeInListModifyRequest request = new TradeInListModifyRequest();
        Vector<TradeInListUpdateItem> vector = new Vector<TradeInListUpdateItem>(1);
        vector.addElement(updateItem);
        request.setList(vector);
        serviceCallStarted(ServiceController.getMShopService().
                modifyTradeInList(request, this), listener);
    }
    
    private void notifyTradeInListReceived(TradeInList list) {
    	// Error handling stuff if an item was not added to trade in list
    	Vector<String> errorMessages = new Vector<String>();
    	// The add check runs only while an add is pending and a list came back; a null list
    	// reaches subscribers with an empty message vector.
    	if (mPendingAddition != null && list != null) {
    		int oldQuantity = 0;
    		Vector<TradeInItem> items;
    		TradeInItem item;
    		
    		// find the old quantity if item was in the list
    		if (tradeInList != null) {
		    	// Reads the quantity from the list held before this response; this must happen
		    	// before tradeInList is replaced below. If the asin is absent, oldQuantity stays
		    	// 0.
		    	items = tradeInList.getItems();
		    	for (Iterator<TradeInItem> iterator = items.iterator();
		    			iterator.hasNext();) {
		    		item = iterator.next();
		    		if (item.getBasicProduct() != null &&
		    				item.getBasicProduct().getAsin().equals(mPendingAddition)) {
		    			oldQuantity = item.getQuantity();
		    			break;
		    		}
		    	}
    		}
    		
    		boolean found = false;
    		
    		// search the return object, see if the item was a) added (check against old quantity)
    		// or b) an error occurred
	    	items = list.getItems();
	    	for (Iterator<TradeInItem> iterator = items.iterator(); 
	    			iterator.hasNext();) {
	    		item = iterator.next();
	    		if (item.getBasicProduct() != null && 
	    				item.getBasicProduct().getAsin().equals(mPendingAddition)) {
	    			// we found our item
	    			found = true;
	    			// Item errors are taken first; otherwise an unchanged quantity means the add
	    			// failed. For example, an old quantity of 2 returned as 2 gives the
	    			// could-not-add message, 2 returned as 3 gives none, and a new item returned
	    			// with quantity 1 gives none.
	    			if (item.getErrorMessages() != null && item.getErrorMessages().size() > 0) {
	    				// error occurred that prevented the add
	    				errorMessages = item.getErrorMessages();
	    			} else if (oldQuantity >= item.getQuantity()) {
	    				// quantity did not increase so the add did not happen
	    				// we only ever add 1 item at a time, so if the quantity did not go up,
	    				// then the add didn't happen, that is recorded in 'errorMessages'
	    				errorMessages.add(mTempContext.getResources().getString(
	    						R.string.trade_in_list_could_not_add_error));
	    			}
	    			break;
	    		}
	    	}
	    	
	    	// didn't find the item in the TradeInList
	    	if (!found && (list.getErrorMessages() == null || list.getErrorMessages().size() == 0)) {
	    		// didn't find our added item and no error was returned
	    		// put a generic could not add error message
				errorMessages.add(mTempContext.getResources().getString(
						R.string.trade_in_list_could_not_add_error));
	    	} else if (list.getErrorMessages() != null && list.getErrorMessages().size() > 0) {
	    		// List-level errors replace any messages gathered for the item, whether or not the
	    		// item was found.
	    		errorMessages = list.getErrorMessages();
	    	}
    	}
    	
        // Stored before subscribers are called so that getTradeInList() inside
        // onTradeInListReceived returns this list.
        tradeInList = list;

        // Walking from the end means a subscriber that removes itself during the callback does not
        // cause another to be skipped.
        for (int i = subscribers.size() - 1; i >= 0; i--) {
            TradeInListSubscriber subscriber = subscribers.elementAt(i);
            subscriber.onTradeInListReceived(tradeInList, errorMessages);
        }
        
        // Cleared after every notification, so the next list received from any source is not
        // checked as an add.
        mPendingAddition = null;
        mTempContext = null;
    }

    private void notifyError(Exception e, ServiceCall sc) {
        if (subscribers.size() > 0) {
            // Only the most recently added subscriber hears of errors; with no subscribers the
            // error is dropped.
            subscribers.elementAt(subscribers.size() - 1).onError(e,
                    sc);
        }
    }
    
    public void onTradeInListReceivedFromHomeCall(TradeInList list) {
        notifyTradeInListReceived(list);
    }
    
    public void onTradeInInitiated() {
        // Assume trade in list is not there while the trade in list load is done asynchronously. 
        notifyTradeInListReceived(null);
        // If there is already a call sent, then it will propagate in its own good time via the callbacks.
        if (!tradeInListIsLoading()) {
            // Starts a plain load, so a cancel during it keeps the held list.
            loadTradeInList(null);
        }
    }

    /**
     * Method to indicate the start of a real service call
     * 
     * @param call service call
     * @param isModifyingServiceCall boolean to identify which type of mShopService the call is for
     * @param listener <code>TaskCallback</code>
     */
    private void serviceCallStarted(ServiceCall call, boolean isModifyingServiceCall, TaskCallback listener) {
        // Calls BaseController's version directly, bypassing the override below, so the flag set
        // next is the caller's value rather than true.
        super.serviceCallStarted(call, listener);
        this.isModifyingServiceCall = isModifyingServiceCall;
    }
    
    /**
     * the only time we call this outside of BaseController is when doing TradeInListModifyRequest or
     * TradeInListAdditionRequest servicecalls, so this can set the isModifyingServiceCall variable
     * accordingly
     */
    @Override
    protected final void serviceCallStarted(ServiceCall call, TaskCallback listener) {
        super.serviceCallStarted(call, listener);
        isModifyingServiceCall = true;
    }
    
    /**
     * Clear the trade in list if it was a modifying call.  
     */
    @Override
    public void cancel() {
    	// The held list is dropped only when an add or modify call is cancelled; cancelling a
    	// plain load keeps it.
    	if (hasServiceCallRunning() && isModifyingServiceCall) {
    		tradeInList = null;
    	}
    	mPendingAddition = null;
    	mTempContext = null;
    	super.cancel();
    }

    @Override
    protected GenericSubscriber getSubscriber() {
        // We don't use this. Just return null.
        return null;
    }

    /**
     * This method is called upon successful completion of a trade in list service call.
     * If the <code>sc</code> parameter does not match the current
     * <code>ServiceCall</code> or if service call was cancelled prior to this method being invoked, no work is
     * done. Otherwise, service call is closed and all subscribers are notified via
     * <code>onTradeInListReceived(TradeInList, Vector<String>)</code>.
     * 
     */
    @Override
    public void completed(final GetTradeInListResponse value,
            final ServiceCall sc) {
        // Post our response handling code onto MShop main thread's event queue,
        // since responses arrive on a different thread.
        Platform.Factory.getInstance().invokeLater(new Runnable() {
            @Override
            public void run() {

                // Handle cancellation before doing any work
                if (!isRunningServiceCall(sc)) {
                    // A response for a call that was cancelled or replaced by a newer call is
                    // ignored.
                    return;
                }

                // Close out request.
                serviceCallCompleted();

                // Runs the add check against the list held before this response, then replaces
                // that list.
                notifyTradeInListReceived(value.getTradeInList());
            }
        });
    }

    @Override
    public void error(final Exception e, final ServiceCall sc) {
        // Post our response handling code onto MShop main thread's event queue,
        // since responses arrive on a different thread.
        Platform.Factory.getInstance().invokeLater(new Runnable() {
            @Override
            public void run() {

                // Handle cancellation before doing any work
                if (!isRunningServiceCall(sc)) {
                    return;
                }

                // Close out request.
                serviceCallCompleted();
                mPendingAddition = null;
                mTempContext = null;

                // Notify the error
                notifyError(e, sc);
            }
        });
    }
    
    public static String priceForItem(TradeInItem item) {
    	// Stays empty when no offer matches the selected condition.
    	String ret = "";
    	Vector<TradeInOffer> offers = item.getOffers();
    	for (Iterator<TradeInOffer> iterator = offers.iterator(); 
    			iterator.hasNext();) {
    		TradeInOffer offer = iterator.next();
    		// The first offer whose condition id equals the item's selected condition supplies the
    		// price.
    		if (offer.getConditionId().equals(item.getSelectedConditionId())) {
    			ret = offer.getPrice();
    			break;
    		}
    	}
    	return ret;
    }

	@Override
	public void userUpdated(User user) {
		// don't care
	}

	@Override
	public void userSignedIn(User user) {
		// Subscribers get null first so the previous user's list is not shown; a reload then
		// starts unless any call, including a modifying one, is already running.
		notifyTradeInListReceived(null);
        if (!tradeInListIsLoading()) {
            loadTradeInList(null);
        }
	}

	@Override
	public void userSignedOut() {
		// Same reset and reload as on sign-in.
		notifyTradeInListReceived(null);
        if (!tradeInListIsLoading()) {
            loadTradeInList(null);
        }
	}
}
