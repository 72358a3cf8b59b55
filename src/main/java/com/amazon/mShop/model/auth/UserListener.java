package com.amazon.mShop.model.auth;

/**
 * Hears of sign-in and sign-out, on the UI thread.
 */
public interface UserListener {
    public void userUpdated(User user);

    public void userSignedIn(User user);

    public void userSignedOut();
}
