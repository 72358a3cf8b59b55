/*
 * Hosts the Remembers flow: on start it shows a list view for logged-in users or a get-started
 * view otherwise, and it chains the capture and submit activities through request codes 2 and 3. A
 * photo travels through static fields: setLastPhotoCaptured stores the JPEG and orientation,
 * PhotoSubmitView reads it for its preview, and onActivityResult hands it, rotated for its
 * orientation, to the list view before clearing it.
 */
package com.amazon.mShop.remembers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.OrientationEventListener;
import android.view.View;

import com.amazon.mShop.MShopActivity;
import com.amazon.mShop.android.util.JpegUtils;
import com.amazon.mShop.control.remembers.RemembersBroker;
import com.amazon.mShop.model.auth.User;

/**
 * The Remembers Activity.
 */
public class RemembersActivity
        extends MShopActivity {

    private final static String ACTION_FROM_NOTIFICATION = "com.amazon.mShop.remembers.RemembersActivity.actionFromNotification";
    private final static String ACTION_FROM_MENU_ITEM = "com.amazon.mShop.remembers.RemembersActivity.actionFromMenuItem";

    private View mView;
    /**
     * Static so the separate capture and submit activities reach the same photo without passing
     * the bytes in an intent; it lives as long as the process, not this activity instance.
     */
    private static byte[] sLastPhotoCaptured;

    // For camera orientation
    private static int sLastknownOrientation;

    /**
     * Stores a newly captured photo.
     *
     * @param jpeg the new photo
     * @param orientation device's orientation at the time photo was taken
     */
    static void setLastPhotoCaptured(byte[] jpeg, int orientation) {
        sLastPhotoCaptured = jpeg;

        sLastknownOrientation = orientation;
    }

    /**
     * Clears the stored photo and its orientation.
     */
    static void clearLastPhotoCaptured() {
        sLastPhotoCaptured = null;

        sLastknownOrientation = OrientationEventListener.ORIENTATION_UNKNOWN;
    }

    /**
     * @return the jpeg of the last captured photo
     */
    static byte[] getLastPhotoCaptured() {
        return sLastPhotoCaptured;
    }

    /**
     * @return degrees rotation (see OrientationEventListener#onOrientationChanged(int))
     */
    static int getLastKnownOrientation() {
        return sLastknownOrientation;
    }

    public static Intent makeIntentForNotification(Context context) {
        final Intent retval = new Intent(context, RemembersActivity.class);
        retval.setAction(ACTION_FROM_NOTIFICATION);
        return retval;
    }

    public static Intent makeIntentForMenuItem(Context context) {
        final Intent retval = new Intent(context, RemembersActivity.class);
        retval.setAction(ACTION_FROM_MENU_ITEM);
        return retval;
    }

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
    }

    @Override
    protected void onStart() {
        super.onStart();

        setStopBehavior(STOP_BEHAVIOR_POP_TO_ROOT);

        if (User.isLoggedIn()) {
            // The exact-class test means any other view, including a subclass of the list view, is
            // replaced; an existing list view is kept and reset rather than rebuilt.
            if ((null != mView) && (mView.getClass() == RemembersListView.class)) {
                ((RemembersListView) mView).reset();

            } else {
                final RemembersListView v = new RemembersListView(this);
                if (null != mView) {
                    // swapView is used when a view is already shown, pushView only while mView is
                    // still null, as on the first start.
                    swapView(v);
                } else {
                    pushView(v);
                }
                mView = v;
            }
        } else {
            if ((null == mView) || (mView.getClass() != RemembersGetStartedView.class)) {
                final RemembersGetStartedView v = new RemembersGetStartedView(this);
                if (null != mView) {
                    swapView(v);
                } else {
                    pushView(v);
                }
                mView = v;
            }
        }
    }

    @Override
    protected void onNewIntent(Intent newIntent) {
        // A notification also resets the broker, if one exists, after returning to the root; a
        // menu-item launch only returns to the root.
        if (ACTION_FROM_NOTIFICATION.equals(newIntent.getAction())) {
            // Reset to root of remembers stack
            popToRoot();
            RemembersBroker.resetIfInstantiated();

        } else if (ACTION_FROM_MENU_ITEM.equals(newIntent.getAction())) {
            popToRoot();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Example: capture returns RESULT_OK under code 2 and submit opens under code 3; a submit
        // result of 2 means retake and reopens capture under code 2, as does code 4 with result
        // 99.
        if (2 == requestCode && Activity.RESULT_OK == resultCode) {
            // Photo taken, now submit it
            startPhotoSubmit();

        } else if (3 == requestCode && Activity.RESULT_OK == resultCode) {
            // Submit the captured photo, cleaned up for its orientation
            ((RemembersListView) mView).handleSubmitPhoto(
                JpegUtils.cleanupJpegForSubmission(sLastPhotoCaptured, sLastknownOrientation));
            // Cleared right after the cleaned JPEG is handed over, so neither the bytes nor the
            // orientation, reset to ORIENTATION_UNKNOWN, carry into the next capture.
            RemembersActivity.clearLastPhotoCaptured();

        } else if (3 == requestCode && 2 == resultCode) {
            // Retake requested from submit
            startPhotoCapture();

        } else if (4 == requestCode && 99 == resultCode) {
            startPhotoCapture();
        }
    }

    private void startPhotoCapture() {
        final Intent intent = new Intent(this, PhotoCaptureActivity.class);
        // Brings an existing capture activity in this task forward instead of starting a second
        // one.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivityForResult(intent, 2);
    }

    private void startPhotoSubmit() {
        final Intent intent = new Intent(this, PhotoSubmitActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivityForResult(intent, 3);
    }
}
