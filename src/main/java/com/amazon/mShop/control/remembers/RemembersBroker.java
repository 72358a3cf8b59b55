package com.amazon.mShop.control.remembers;

import com.amazon.mShop.control.ObjectSubscriber;
import com.amazon.mShop.control.TaskCallback;
import com.amazon.mShop.model.auth.UserSubscriber;
import com.amazon.rio.j2me.client.services.ServiceCall;
import com.amazon.rio.j2me.client.services.mShop.RemembersItem;

import java.util.Vector;

/**
 * The browser for the Remembers cards. This consumes a RemembersListBrowser and
 * provides an abstracted listing of all Remembers items, including pending submissions.
 */
public class RemembersBroker implements ObjectSubscriber, RemembersDeleteSubscriber, RemembersSubmissionSubscriber {
    /**
     * Interface for objects that can get events from the Remembers backend.
     */
    public static interface RemembersBrokerSubscriber extends RemembersNotificationPoller.RemembersNotificationPollerSubscriber {
        // Types of changes to the data store.
        public static final int CHANGE_TYPE_NEW_SUBMISSION = 0;
        public static final int CHANGE_TYPE_DELETION = 1;
        public static final int CHANGE_TYPE_PHOTO_SUBMITTED = 2;
        /**
         * Chosen by onPhotoSubmitted when the submission response has status 1.
         */
        public static final int CHANGE_TYPE_PHOTO_SUBMITTED_ALREADY_IDENTIFIED = 3;
        public static final int CHANGE_TYPE_BARCODE_SUBMITTED_ALREADY_IDENTIFIED = 4;
        public static final int CHANGE_TYPE_POTENTIAL_NEW_REMEMBERS_MATCHES_ADDED = 5;
        public static final int CHANGE_TYPE_POTENTIAL_NEW_REMEMBERS_MATCHES_DELETED = 6;
        public static final int CHANGE_TYPE_OTHER = 7;
        
        /**
         * Called when the backend completes an operation that results in a change that must be
         * displayed to the presentation layer.
         * 
         * @param type
         *      Type of change that occurred.
         */
        public void onChanged(int type);
        
        /**
         * Generate a callback for use with the deletion operation in this broker.
         * 
         * @param controller
         *      Controller performing the deletion.
         *      
         * @return Task callback for the controller to complete that activity in the UI.
         */
        public TaskCallback makeTaskCallbackForDelete(RemembersDeleteController controller);
        
        /**
         * Indicates that an error has occurred during a service call.
         */
        public void onError(Exception ex, ServiceCall sc);
    }
    
    /**
     * Data to be associated with Remembers submissions for the UI.
     */
    public static class RemembersSubmissionCustomData {
        /**
         * getImage returns this array for positions that fall within the pending submissions.
         */
        public final byte[] jpegData;
        public final long photoTakenMillisSinceEpoch;
        
        public RemembersSubmissionCustomData(final byte[] jpegData, final long photoTakenMillisSinceEpoch) {
            this.jpegData = jpegData;
            this.photoTakenMillisSinceEpoch = photoTakenMillisSinceEpoch;
        }
    }
    
    // The size (in pixels) of each Remembers item to pull (one side of the equal-sided size).
    private final int imageSize;
    
    // Listeners to the change events in this broker.
    private RemembersBrokerSubscriber subscriber;
    
    // Handler for user login requests.
    private UserSubscriber authHelper;
    
    // Browser for Remembers items.
    private final int pageSize;
    private final int triggerSize;
    private RemembersListBrowser browser;
    private TaskCallback deletionCallback;
    
    // List of submissions not fully handled by the Remembers backend.
    private Vector submissions;
    
    // Index of the current object to look at in this vector (represents the end
    // of the previous request, or the current seen item).
    int currentIndex;
    
    // Static entry point
    private static RemembersBroker instance = null;
    /**
     * Only the first call's sizes take effect. Later calls return the existing instance and ignore
     * their arguments.
     */
    public static RemembersBroker getInstance(final int pageSize, final int triggerSize,
            final int imageSize) { 
        if (instance == null) {
            instance = new RemembersBroker(pageSize, triggerSize, imageSize);
        }
        return instance;
    }
    
    /**
     * Resets the Remembers broker if instantiated.
     */
    public static void resetIfInstantiated(){
        // Does nothing if getInstance was never called, so no broker is built just to be reset.
        if(instance != null){
            instance.reset();
        }
    }
    
    /**
     * Reset the broker by requesting a new first page from the service.
     */
    public void reset() {
        reset(RemembersBrokerSubscriber.CHANGE_TYPE_OTHER);
    }
    
    /**
     * Reset the broker by requesting a new first page from the service.
     * 
     * @param changeType
     *      Type of change which is expected to have occurred once the reset is complete.
     */
    public void reset(final int changeType) {
        // The old browser is detached and cancelled before the first page is requested from the
        // new one.
        resetToNewBrowser();
        browser.startFirstPageRequest(Integer.MAX_VALUE, null);
        // The submissions are re-read so the subscriber sees pending submissions combined with the
        // new browser.
        refreshSubmissionsAndNotifySubscriberOnChanged(changeType);
    }
    
    /**
     * Set the active subscriber for this data broker.
     * 
     * @param subscriber
     *      Subscriber for events.
     */
    public void setSubscriber(final RemembersBrokerSubscriber subscriber) {
        this.subscriber = subscriber;
        // The notification poller gets the same subscriber, so events from both reach one
        // listener.
        RemembersNotificationPoller.setSubscriber(subscriber);
    }
    
    /**
     * Set the AuthHelper for this UI.
     *
     * @param authHelper
     *      Subscriber for user activities.
     */
    public void setAuthHelper(final UserSubscriber authHelper) {
       this.authHelper = authHelper;
    }
    
    /**
     * Submit a photo to Remembers for caching, and have it placed in the submissions
     * queue so that the caller can immediately display it (until the backend
     * accepts it).
     * 
     * @param jpegData
     *      Data for the JPEG to be submitted.
     */
    public void submitPhoto(final byte[] jpegData) {
        // Submit the constructor so it is tracked inside of RemembersSubmissionController. Let
        // this class process the results.
        RemembersSubmissionController newSubmission = new RemembersSubmissionController(jpegData,
                new RemembersSubmissionCustomData(jpegData, System.currentTimeMillis()));
        // This broker receives the submission's results: onPhotoSubmitted, onRequiresUserLogin and
        // onError.
        newSubmission.setSubscriber(this);
        
        // Notify change
        refreshSubmissionsAndNotifySubscriberOnChanged(RemembersBrokerSubscriber.CHANGE_TYPE_NEW_SUBMISSION);
    }
    

    /**
     * Remove an ArItem from the Remembers service, either by completing the deletion operation
     * (if it was already submitted to the backend as AR item), or by canceling it (if in the
     * submissions queue).
     * 
     * @param target
     *      Target to be removed (either a RemembersSubmissionController or RemembersControlItem).
     */
    public void deleteItem(final Object target) {
        // A pending submission is only cancelled locally. No server delete is sent.
        if (target instanceof RemembersSubmissionController) {
            final RemembersSubmissionController controller = (RemembersSubmissionController) target;
            
            // Cancel (remove corresponding item) and update UI
            controller.cancel();
            refreshSubmissionsAndNotifySubscriberOnChanged(RemembersBrokerSubscriber.CHANGE_TYPE_DELETION);
        } else if (target instanceof RemembersControlItem) {
            final RemembersControlItem item = (RemembersControlItem) target;
            
            // Actually perform a deletion operation on the server, storing the resultant operation
            // in the delete callback so it may be aborted later.
            RemembersDeleteController controller = new RemembersDeleteController(this);
            
            // Only one delete callback is tracked, so an earlier one is ended before it is
            // replaced.
            if (deletionCallback != null) {
                // If there is another delete operation already in place, kill that so it's UI will
                // be cleared and this one will be active.
                deletionCallback.endTask();
            }
            
            // Set the deletion callback accordingly.
            if (subscriber != null) {
                deletionCallback = subscriber.makeTaskCallbackForDelete(controller);
            } else {
                // With no subscriber, the delete runs with a null callback.
                deletionCallback = null;
            }

            // Perform the delete.
            controller.removeArItem(item.getRemembersId(), deletionCallback);
            // The match is dropped from the poller right away, without waiting for the server to
            // confirm.
            RemembersNotificationPoller.deleteMatch(((RemembersControlItem) target).getRemembersId());
        }
    }
    
    /**
     * @return Count of number of items that the broker can currently make access
     *      to (trigger the next page if they make that many claims again).
     */
    public int getCount() {
        // Submissions come first, then browser items. For example, 2 submissions and 5 received
        // items give a count of 7.
        return submissions.size() + browser.getReceivedCount();
    }
    
    /**
     * Get an item at the given index.  If the index is within the range of all
     * submisisons, return one of those. Otherwise, pass it to the browser.
     * 
     * @param loc
     *      Location of the item to get.
     *      
     * @return Data at that location.
     */
    public Object getItem(final int loc) {
        final int submissionsSize = submissions.size();
        // For example, with 2 submissions, loc 4 maps to browser index 2.
        return loc < submissionsSize ? submissions.elementAt(loc) : browser.getObjectAtIndex(loc - submissionsSize);
    }
    
    /**
     * Get an image at the given index.  If the index is within the range of all
     * submisisons, return that. Otherwise, pass it to the browser.
     * 
     * @param loc
     *      Location of the image to get.
     *      
     * @return Data at that location.
     */
    public byte[] getImage(final int loc) {
        final int submissionsSize = submissions.size();
        // This relies on every submission's custom data being a RemembersSubmissionCustomData, as
        // submitPhoto creates it.
        return loc < submissionsSize ?
                ((RemembersSubmissionCustomData) ((RemembersSubmissionController) submissions.elementAt(loc)).getCustomData()).jpegData :
                browser.getImageAtIndex(loc - submissionsSize);
    }
    
    /**
     * @return Next contiguous item to be viewed. Calling setCurrentIndex will notify
     * the browser that the specific location was viewed (both the local area in this object
     * as well as the remote object in the RemembersListBrowser).
     */
    public int getCurrentIndex() {
        return currentIndex;
    }
    
    /**
     * Set the location which was viewed last.
     * 
     * @param loc
     *      Location which was viewed last.
     */
    public void setCurrentIndex(final int loc) {
        final int submissionsSize = submissions.size();
        // Viewing a submission does not move the browser. Only positions past the submissions are
        // forwarded, shifted down by the submission count.
        if(loc >= submissionsSize) {
            browser.setCurrentIndex(loc - submissionsSize);
        }
        currentIndex = loc;
    }
    
    /*
     * RemembersDeleteSubscriber events.
     */
    public void onArItemRemoved() {
        // Reload the first page of items
        reset(RemembersBrokerSubscriber.CHANGE_TYPE_DELETION);
    }
    
    /*
     * RemembersSubmissionSubscriber events.
     */
    public void onRequiresUserLogin(UserSubscriber.Callback callback) {
        // authHelper stays null until setAuthHelper is called, so it must be set before any
        // submission needs a login.
        this.authHelper.onRequiresUserLogin(callback);
    }
    
    public void onPhotoSubmitted(final RemembersItem response) {
        // Only status 0 responses are added to the poller as pending matches.
        if(response.getStatus() == 0){
            RemembersNotificationPoller.addPendingMatch(response);
        }
        // Status 1 reports ALREADY_IDENTIFIED and any other status reports PHOTO_SUBMITTED. Either
        // way, the first page is reloaded.
        reset(response.getStatus() == 1 ? RemembersBrokerSubscriber.CHANGE_TYPE_PHOTO_SUBMITTED_ALREADY_IDENTIFIED
                       :RemembersBrokerSubscriber.CHANGE_TYPE_PHOTO_SUBMITTED);
    }
    
    public void onAvailableCountReceived(final int availableCount) {
        // ignore
    }
    
    /**
     * Each arriving object triggers a change event, so the UI updates before the page is complete.
     */
    public void onObjectReceived(final Object object, final int index) {
        // notify of a change when a new object comes in so the UI can update immediately and
        // let the browser take care of itself.
        notifySubscriberOnChanged(RemembersBrokerSubscriber.CHANGE_TYPE_OTHER);
    }
    
    public void onCancelled() {
        // ignore
    }
    
    public void onPageComplete() {
        notifySubscriberOnChanged(RemembersBrokerSubscriber.CHANGE_TYPE_OTHER);
        
        // If a deletion callback is pending, end it.
        if (deletionCallback != null) {
            // A delete leads to a reset through onArItemRemoved, so the reloaded page ends the
            // delete task's UI.
            deletionCallback.endTask();
            deletionCallback = null;
        }
    }
    
    public void onError(final Exception exception, ServiceCall call) {
        // In the case that a deletion has occurred, consume the deletion callback and
        // end that operation.
        if (deletionCallback != null) {
            // The pending delete task is ended even when the failure came from some other request.
            deletionCallback.endTask();
            deletionCallback = null;
        }
        
        notifySubscriberOnError(exception, call);
        // The submissions are re-read so the list matches the submission controller after the
        // failure.
        refreshSubmissionsAndNotifySubscriberOnChanged(RemembersBrokerSubscriber.CHANGE_TYPE_OTHER);
    }

    /*
     * Private constructor - the singleton can be accessed publicly via getInstance().
     */
    private RemembersBroker(final int pageSize, final int triggerSize, final int imageSize) {
        this.pageSize = pageSize;
        this.triggerSize = triggerSize;
        this.imageSize = imageSize;
        this.subscriber = null;
        this.authHelper = null;
        // Starts empty and is filled only by refreshSubmissionsAndNotifySubscriberOnChanged.
        this.submissions = new Vector(0);
        // A browser is created here but no page is requested until reset is called.
        resetToNewBrowser();
    }
    
    /*
     * Private utilities.
     */
    private final void resetToNewBrowser() {
        // Tear down the old browser and set up the new one.
        if (browser != null) {
            // The old browser is detached before it is cancelled, so its callbacks no longer reach
            // this broker.
            browser.setPrimarySubscriber(null);
            browser.cancel();
        }
        browser = new RemembersListBrowser(pageSize, triggerSize, imageSize);
        browser.setPrimarySubscriber(this);
        // Positions from the old browser no longer apply, so the index goes back to 0.
        currentIndex = 0;
    }
    
    private void refreshSubmissionsAndNotifySubscriberOnChanged(int reason) {
        // Clear the elements of the submissions list and re-grab the submissions from the controller.
        submissions.clear();
        int submissionsCount = RemembersSubmissionController.getSubmissionsCount();
        for (int i = 0; i < submissionsCount; i++) {
            submissions.add(RemembersSubmissionController.getSubmission(i));
        }
        
        // Notify the subscriber.
        notifySubscriberOnChanged(reason);
    }
    
    /*
     * Notification events.
     */
    private void notifySubscriberOnChanged(final int reason) {
        // Events are dropped while no subscriber is set.
        if (subscriber != null) {
            subscriber.onChanged(reason);
        }
    }
    
    private void notifySubscriberOnError(final Exception exception, ServiceCall call) {
        if (subscriber != null) {
            subscriber.onError(exception, call);
        }
    }
}
