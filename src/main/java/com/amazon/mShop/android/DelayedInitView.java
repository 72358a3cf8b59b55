package com.amazon.mShop.android;

/**
 * A view that does its set-up once it is on the view stack. AmazonActivity calls it after every
 * push, swap or new root, so one-time work must be guarded by the view itself.
 */
public interface DelayedInitView {
    public void onPushViewCompleted();
}
