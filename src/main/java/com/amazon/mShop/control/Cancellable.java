package com.amazon.mShop.control;

/**
 * Something running that the user can stop, such as a controller's service call.
 */
public interface Cancellable {
    /**
     * Stops the work. Safe to call when nothing is running.
     */
    public void cancel();
}
