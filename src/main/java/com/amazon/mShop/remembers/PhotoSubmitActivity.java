package com.amazon.mShop.remembers;

import android.app.Activity;
import android.os.Bundle;

import com.amazon.mShop.android.AmazonActivity;

/**
 * Shows the photo just taken (PhotoSubmitView). RemembersActivity starts it for request code 3;
 * it finishes with RESULT_OK to submit the photo, or with RESULT_RETAKE to take another.
 */
public class PhotoSubmitActivity extends AmazonActivity {

    /**
     * The result that asks RemembersActivity for another photo.
     */
    static final int RESULT_RETAKE = 2;

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        pushView(new PhotoSubmitView(this));
    }

    void handleRetakePhoto() {
        setResult(RESULT_RETAKE);
        finish();
    }

    void handleSubmitPhoto() {
        setResult(Activity.RESULT_OK);
        finish();
    }
}
