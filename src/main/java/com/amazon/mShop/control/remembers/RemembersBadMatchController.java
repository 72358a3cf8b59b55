package com.amazon.mShop.control.remembers;

import com.amazon.mShop.control.BaseController;
import com.amazon.mShop.control.GenericSubscriber;
import com.amazon.mShop.control.ServiceController;
import com.amazon.mShop.control.TaskCallback;
import com.amazon.mShop.platform.Platform;
import com.amazon.rio.j2me.client.services.ServiceCall;
import com.amazon.rio.j2me.client.services.mShop.Null;
import com.amazon.rio.j2me.client.services.mShop.RemembersBadMatchResponseListener;

/**
 * Controller for a service call to indicate that an AR match is incorrect.
 */
public class RemembersBadMatchController extends BaseController implements RemembersBadMatchResponseListener {
    private final RemembersBadMatchSubscriber subscriber;

    /**
     * Constructor.
     * 
     * @param subscriber
     *      Subscriber to the result of the service call.
     */
    public RemembersBadMatchController(final RemembersBadMatchSubscriber subscriber) {
        // The subscriber is used without a null check in completed, so it must not be null.
        this.subscriber = subscriber;
    }

    /**
     * Call MShop to indicate that an item was not a good match
     * for that photo.
     * 
     * @param arItemId
     *      ID of the item that was a bad match.
     *      
     * @param callback
     *      Callback to call when the operation is complete.
     */
    public void indicateBadMatch(final String arItemId, final TaskCallback callback) {
        // The controller passes itself as the listener, so the response arrives through completed
        // below.
        final ServiceCall call = ServiceController.getMShopService().remembersBadMatch(arItemId, this);
        serviceCallStarted(call, callback);
    }

    @Override
    protected GenericSubscriber getSubscriber() {
        return subscriber;
    }
    
    @Override
    public synchronized void completed(final Null value, final ServiceCall sc) {
        // Only handle the response if it belongs to the running service call
        Platform.Factory.getInstance().invokeLater(new Runnable() {
            public void run() {
                // This runs later through invokeLater. If another call has replaced this one, the
                // response is dropped and the subscriber is never told.
                if(isRunningServiceCall(sc)) {
                    // The call is marked completed before the subscriber is notified.
                    serviceCallCompleted();
                    subscriber.onBadMatchIndicated();
                }                
            }
        });
    }
}
