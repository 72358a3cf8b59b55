/*
 * Shows the photo just captured, decoded from the JPEG bytes held statically by RemembersActivity,
 * and offers retake and submit buttons that forward to PhotoSubmitActivity. Each button has two
 * listeners: the click listener acts only outside touch mode, as with a key press, while the touch
 * listener acts on a finger release. A single press therefore runs the handler through just one of
 * the two paths.
 */
package com.amazon.mShop.remembers;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.amazon.mShop.android.R;
import com.amazon.mShop.android.TitleProvider;
import com.amazon.mShop.android.util.JpegUtils;

/**
 * Shows a preview of the captured photo with buttons to retake or submit it.
 */
public class PhotoSubmitView
        extends FrameLayout
        implements TitleProvider {

    private final PhotoSubmitActivity mActivity;
    private final String mTitle;

    // GUI
    private ImageView mImagePreview;
    private ImageButton mRetakeButton;
    private ImageButton mSubmitButton;

    /**
     * Construction and initialization.
     *
     * @param activity containing activity
     */
    public PhotoSubmitView(PhotoSubmitActivity activity) {
        super(activity);

        mActivity = activity;
        mTitle = mActivity.getResources().getString(R.string.remembers_photo_submit_view_title);

        LayoutInflater.from(mActivity).inflate(R.layout.remembers_photo_submit_view, this, true);

        mImagePreview = (ImageView)findViewById(R.id.photo_submit_preview);
        // Reads the photo stored through RemembersActivity.setLastPhotoCaptured; the bitmap is
        // decoded once, at construction, so a later capture needs a new view to be shown.
        mImagePreview.setImageBitmap(
            JpegUtils.jpegToBitmap(RemembersActivity.getLastPhotoCaptured()));

        // aka "cancel"
        mRetakeButton = (ImageButton)findViewById(R.id.remembers_photo_submit_retake);
        mRetakeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View aView) {
                if (aView.isInTouchMode()) return; 
                doRetakePhoto();
            }
        });
        mRetakeButton.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Requiring the pressed state skips a release after the finger has slid off the
                // button. Returning false lets the button still run its own press and click
                // handling, and its click listener then returns early because the view is in touch
                // mode.
                if (event.getAction() == MotionEvent.ACTION_UP && v.isPressed())
                    doRetakePhoto();
                return false;
            }
        });

        // aka "submit"
        mSubmitButton = (ImageButton) findViewById(R.id.remembers_photo_submit_submit);
        mSubmitButton.setOnClickListener(new OnClickListener() {
            public void onClick(View aView) {
                if (aView.isInTouchMode()) return; 
                doSubmitPhoto();
            }
        });
        mSubmitButton.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP && v.isPressed())
                    doSubmitPhoto();
                return false;
            }
        });
        // make button selected in touch mode (for device without confirm button key)
        mSubmitButton.requestFocus();
    }

    /**
     * Retake the photo.
     */
    private void doRetakePhoto() {
        mActivity.handleRetakePhoto();
    }

    /**
     * Submit the photo and keep the submit button disabled.
     */
    private void doSubmitPhoto() {

        mActivity.handleSubmitPhoto();

        // Disabled after the handoff so a second tap cannot submit the same photo again; nothing
        // in this view enables it afterwards.
        mSubmitButton.setEnabled(false);
    }

    // TitleProvider

    @Override
    public String getTitle() {
        return mTitle;
    }
}
