package com.amazon.mShop.model.auth;

import com.amazon.mShop.control.GenericSubscriber;

/**
 * A subscriber whose service calls need a signed-in user.
 */
public interface UserSubscriber extends GenericSubscriber {

    /**
     * Told how a sign-in requested through onRequiresUserLogin ended.
     */
    public interface Callback {
        public void userSuccessfullySignedIn();

        public void userCancelledSignIn();
    }

    /**
     * The server needs a signed-in user; the subscriber should have the user sign in and then
     * tell callback how it went.
     */
    public void onRequiresUserLogin(UserSubscriber.Callback callback);
}
