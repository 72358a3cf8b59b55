/*
 * Sends one photo search per instance and keeps in-flight instances in a static list, newest
 * first, until completion or cancel. Service callbacks are re-posted through the platform's
 * invokeLater and ignored unless they carry the instance's current serviceCall, so results
 * arriving after cancel are dropped. After an error the call is kept so it can be replayed. If the
 * error is an authentication failure and the subscriber is a UserSubscriber, a login is requested
 * and the call is replayed after sign-in. The image is converted to the mShop BMP encoding lazily,
 * when the request first reads it.
 */
package com.amazon.mShop.control.remembers;

import com.amazon.mShop.control.ServiceController;
import com.amazon.mShop.model.auth.UserSubscriber;
import com.amazon.mShop.platform.Platform;
import com.amazon.rio.j2me.client.services.ApplicationException;
import com.amazon.rio.j2me.client.services.ServiceCall;
import com.amazon.rio.j2me.client.services.mShop.PhotoSearchRequest;
import com.amazon.rio.j2me.client.services.mShop.PhotoSearchResponseListener;
import com.amazon.rio.j2me.client.services.mShop.RemembersItem;

import java.util.Vector;

/**
 * Controller responsible for submitting an image to the Remembrancer.
 */
public class RemembersSubmissionController implements PhotoSearchResponseListener {
    /**
     * Instances are added in the constructor and removed on completion or cancel, but not on
     * error, so a failed submission stays listed for replay.
     */
    private static Vector submissions = new Vector(4);
    private Exception error;
    private RemembersSubmissionSubscriber subscriber;
    private final Object customData;
    private ServiceCall serviceCall;

    public static int getSubmissionsCount() {
        return submissions.size();
    }

    public static RemembersSubmissionController getSubmission(int index) {
        return (RemembersSubmissionController) submissions.elementAt(index);
    }

    public static void cancelSubmissions() {
        // Iterates backwards because cancel removes the element from this vector; going forwards
        // would skip entries.
        for (int i = submissions.size() - 1; i >= 0; --i)
            ((RemembersSubmissionController) submissions.elementAt(i)).cancel();
    }

    /**
     * Constructor.
     * @param imageBytes The encoded image bytes to submit; they are converted to the mShop BMP
     *                   encoding when the request is sent.
     * @param customData Any custom data that you would like associated with this call.
     *                   If you want, you can then retrieve it before or after the call
     *                   completes.  The controller doesn't use it anyway.
     */
    public RemembersSubmissionController(byte[] imageBytes, Object customData) {
        this.customData = customData;
        // Inserted at index 0 so getSubmission(0) is the newest submission.
        submissions.insertElementAt(this, 0);
        final PhotoSearchRequest photoSearchRequest = new MyPhotoSearchRequest(imageBytes);
        // The stored ServiceCall is what callbacks are matched against to confirm they belong to
        // this instance.
        serviceCall = ServiceController.getMShopService().photoSearch(photoSearchRequest, this);
    }

    public Object getCustomData() {
        return customData;
    }

    public Exception getError() {
        return error;
    }
    
    public void setSubscriber(RemembersSubmissionSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    public void cancel() {
        // After an error there is nothing in flight to cancel. Clearing serviceCall makes any
        // later callback fail the identity check.
        if (error == null && serviceCall != null)
            serviceCall.cancel();
        serviceCall = null;
        submissions.removeElement(this);
    }

    /**
     * Needs serviceCall to still be set, that is, after an error and before cancel or completion.
     */
    public void replay() {
        error = null;
        serviceCall.replay();
    }
    
    //**********************************************************************************************
    //***** PhotoSearchResponseListener IMPLEMENTATION
    //**********************************************************************************************
    public void completed(final RemembersItem value, final ServiceCall sc) {
        Platform.Factory.getInstance().invokeLater(new Runnable() {
            public void run() {
                // Drops callbacks from a cancelled or superseded call.
                if (sc == RemembersSubmissionController.this.serviceCall) {
                    RemembersSubmissionController.this.serviceCall = null;
                    submissions.removeElement(RemembersSubmissionController.this);
                    if (subscriber != null) 
                        subscriber.onPhotoSubmitted(value);
                }
            }
        });
    }

    public void error(final Exception e, final ServiceCall sc) {
        Platform.Factory.getInstance().invokeLater(new Runnable() {
            public void run() {
                if (sc == RemembersSubmissionController.this.serviceCall) {
                    RemembersSubmissionController.this.error = e;
                    // On the login path onError is not called; the subscriber only learns of the
                    // outcome through the replay.
                    if (e instanceof ApplicationException && subscriber instanceof UserSubscriber
                            && ApplicationException.USER_NOT_AUTHENTICATED.equals(((ApplicationException) e).getErrorCode())) {
                        ((UserSubscriber) subscriber).onRequiresUserLogin(new UserSubscriber.Callback() {
                            public void userSuccessfullySignedIn() {
                                // replay reuses the same ServiceCall, so its callbacks still pass
                                // the identity check.
                                replay();
                            }

                            public void userCancelledSignIn() {
                            }
                        });
                    } else if (subscriber != null) {
                        subscriber.onError(e, sc);
                    }
                }
            }
        });
    }

    /**
     * Nothing is needed here, because cancel() itself clears serviceCall and removes the instance
     * from the list.
     */
    public void cancelled(ServiceCall sc) {}

    /** Converts the image to the mShop BMP encoding the first time it is requested. */
    private static class MyPhotoSearchRequest extends PhotoSearchRequest {
        private boolean loaded;
        private final byte[] imageBytes;

        public MyPhotoSearchRequest(byte[] rawEncodedImageBytes) {
            this.imageBytes = rawEncodedImageBytes;
        }

        public byte[] getImage() {
            if (!loaded) {
                loaded = true;
                // setImage stores the converted bytes, so the conversion runs only once and
                // super.getImage returns them afterwards.
                setImage(Platform.Factory.getInstance().getMshopBmpEncodedImage(imageBytes));
            }
            return super.getImage();
        }
    }
}
