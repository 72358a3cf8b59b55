package com.amazon.mShop.control;

import com.amazon.mShop.model.auth.UserSubscriber;
import com.amazon.mShop.platform.Platform;
import com.amazon.rio.j2me.client.services.ApplicationException;
import com.amazon.rio.j2me.client.services.ResponseListener;
import com.amazon.rio.j2me.client.services.ServiceCall;

/**
 * Base of the controllers: tracks the one service call a controller is running and its
 * TaskCallback. Listener callbacks arrive on a worker thread; subclasses move them to the UI
 * thread with Platform.invokeLater and act only if isRunningServiceCall(sc) still holds, so
 * replies of a cancelled or replaced call are dropped. The state below is used on the UI thread.
 */
public abstract class BaseController implements Cancellable, ResponseListener {

    private ServiceCall serviceCall;

    private TaskCallback taskCallback;

    /**
     * Records call as the running call and begins the task. A call still running is not
     * cancelled: its replies are dropped and its task is ended.
     *
     * @param call         the call just started
     * @param taskCallback told of the call's begin and end; may be null
     */
    protected void serviceCallStarted(ServiceCall call, TaskCallback taskCallback) {
        final TaskCallback previousCallback = this.taskCallback;
        this.serviceCall = call;
        this.taskCallback = taskCallback;
        if (previousCallback != null) {
            previousCallback.endTask();
        }
        if (taskCallback != null) {
            taskCallback.beginTask();
        }
    }

    /**
     * Closes out the running call and ends its task, once.
     */
    protected void serviceCallCompleted() {
        final TaskCallback callback = taskCallback;
        serviceCall = null;
        taskCallback = null;
        if (callback != null) {
            callback.endTask();
        }
    }

    /**
     * Whether sc is the call this controller is running (by identity).
     */
    protected boolean isRunningServiceCall(ServiceCall sc) {
        return sc != null && sc == serviceCall;
    }

    public boolean hasServiceCallRunning() {
        return serviceCall != null;
    }

    /**
     * Cancels the running call, if any, and ends its task. Afterwards no call is running.
     */
    public void cancel() {
        final ServiceCall call = serviceCall;
        final TaskCallback callback = taskCallback;
        serviceCall = null;
        taskCallback = null;
        if (call != null) {
            call.cancel();
        }
        if (callback != null) {
            callback.endTask();
        }
    }

    /**
     * The subscriber that hears of errors and sign-in requests; may return null.
     */
    protected abstract GenericSubscriber getSubscriber();

    /**
     * Closes out the call and tells the subscriber. When the server asks for a signed-in user
     * and the subscriber is a UserSubscriber, it is asked to sign the user in instead; after a
     * successful sign-in the same call is sent again with the same TaskCallback.
     */
    public void error(final Exception e, final ServiceCall sc) {
        Platform.Factory.getInstance().invokeLater(new Runnable() {
            public void run() {
                if (!isRunningServiceCall(sc)) {
                    return;
                }
                final TaskCallback callback = taskCallback;
                serviceCallCompleted();

                final GenericSubscriber subscriber = getSubscriber();
                if (e instanceof ApplicationException
                        && ApplicationException.USER_NOT_AUTHENTICATED.equals(((ApplicationException) e).getErrorCode())
                        && subscriber instanceof UserSubscriber) {
                    ((UserSubscriber) subscriber).onRequiresUserLogin(new UserSubscriber.Callback() {
                        public void userSuccessfullySignedIn() {
                            sc.replay();
                            serviceCallStarted(sc, callback);
                        }

                        public void userCancelledSignIn() {
                            // The call stays closed and nobody is told.
                        }
                    });
                } else if (subscriber != null) {
                    subscriber.onError(e, sc);
                }
            }
        });
    }

    /**
     * Closes out the call without telling the subscriber.
     */
    public void cancelled(final ServiceCall sc) {
        Platform.Factory.getInstance().invokeLater(new Runnable() {
            public void run() {
                if (isRunningServiceCall(sc)) {
                    serviceCallCompleted();
                }
            }
        });
    }
}
