package com.amazon.mShop.remembers;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import com.amazon.mShop.android.AmazonActivity;

/**
 * Takes a Remembers photo. RemembersActivity starts it for request code 2; it shows the camera
 * preview (PhotoCaptureView) and, once the photo is taken, keeps it in RemembersActivity and
 * finishes with RESULT_OK, or with RESULT_CANCELED when the user cancels.
 */
public class PhotoCaptureActivity extends AmazonActivity {

    private PhotoCaptureView mView;

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        mView = new PhotoCaptureView(this);
        pushView(mView);
    }

    /**
     * The camera is given back whenever the activity leaves the screen.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mView.release();
    }

    /**
     * The camera key and the centre key take the photo.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_CAMERA || keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            mView.doTakePhoto();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    void handleCancelPhoto() {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    /**
     * @param jpeg        the photo as the camera took it
     * @param orientation the device's orientation then, or ORIENTATION_UNKNOWN
     */
    void handlePhotoTaken(byte[] jpeg, int orientation) {
        RemembersActivity.setLastPhotoCaptured(jpeg, orientation);
        setResult(Activity.RESULT_OK);
        finish();
    }
}
