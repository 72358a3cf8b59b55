package com.amazon.mShop.remembers;

import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.amazon.mShop.android.R;
import com.amazon.mShop.android.TitleProvider;
import com.amazon.mShop.util.Util;

import java.io.IOException;

/**
 * LinearLayout which displays the camera preview and buttons to cancel or take
 * the photo.
 */
public class PhotoCaptureView
        extends LinearLayout
        implements SurfaceHolder.Callback, TitleProvider {

    private final PhotoCaptureActivity mActivity;
    private final String mTitle;

    private boolean mPhotoTaken = false;

    private Camera mCamera;
    private boolean mIsPreviewRunning;

    // GUI
    private ImageButton mCancelButton;
    private ImageButton mTakeButton;
    private SurfaceView mSurfaceView;

    // For camera orientation
    private int mLastKnownOrientation;
    private final MyOrientationListener mOrientationListener;

    /**
     * Ctor.
     *
     * @param activity containing activity
     */
    public PhotoCaptureView(PhotoCaptureActivity activity) {
        super(activity);

        mActivity = activity;
        mTitle = mActivity.getResources().getString(R.string.remembers_photo_capture_view_title);

        LayoutInflater.from(mActivity).inflate(R.layout.remembers_photo_capture_view, this, true);

        mCancelButton = (ImageButton) findViewById(R.id.remembers_photo_capture_cancel);
        mCancelButton.setOnClickListener(new OnClickListener() {
            public void onClick(View aView) {
                // In touch mode the touch listener below already acts on ACTION_UP, so returning
                // here stops one tap from cancelling twice. Clicks from keys or a trackball still
                // get through.
                if (aView.isInTouchMode()) return; 
                doCancelPhoto();
            }
        });
        mCancelButton.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP)
                    doCancelPhoto();
                // Returning false leaves the event to the button's normal press handling, which is
                // also what fires the click listener skipped above.
                return false;
            }
        });

        mTakeButton = (ImageButton) findViewById(R.id.remembers_photo_capture_take);
        mTakeButton.setOnClickListener(new OnClickListener() {
            public void onClick(View aView) {
                if (aView.isInTouchMode()) return; 
                doTakePhoto();
            }
        });
        mTakeButton.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP)
                    doTakePhoto();
                return false;
            }
        });
        // make button selected in touch mode (for device without confirm button key)
        mTakeButton.requestFocus();

        mSurfaceView = (SurfaceView) findViewById(R.id.photo_capture_preview);
        mSurfaceView.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        mSurfaceView.getHolder().addCallback(this);

        // No information yet regarding orientation of device
        mLastKnownOrientation = OrientationEventListener.ORIENTATION_UNKNOWN;

        mOrientationListener = new MyOrientationListener(activity);
        mOrientationListener.enable();
    }

    /**
     * Cancelled (e.g., by user).
     */
    private void doCancelPhoto() {
        mOrientationListener.disable();

        mActivity.handleCancelPhoto();
    }

    /**
     * Takes the photo, only once.
     */
    void doTakePhoto() {
        // Both listeners, and repeated taps, can reach this method. The flag is never reset in
        // this view, so each view takes at most one picture.
        if (!mPhotoTaken) {
            mPhotoTaken = true;
            // The listener stops here, so the orientation sent with the picture is the one at the
            // moment of the tap.
            mOrientationListener.disable();

            // mCamera is set only in surfaceCreated and set to null in release, so this call needs
            // the surface to exist and not yet be released.
            mCamera.takePicture(
                null,               // not doing shutter callback
                null,               // not doing raw callback
                new MyPictureCallbackJpeg());
            mTakeButton.setEnabled(false);
        }
    }

    // TitleProvider

    @Override
    public String getTitle() {
        return mTitle;
    }

    // SurfaceHolder.Callback

    /**
     * Opens the camera once the preview surface has been created.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // surfaceChanged uses mCamera without a null check, so it relies on this callback having
        // run first.
        mCamera = android.hardware.Camera.open();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

        // Stop the preview so we can adjust parameters if necessary before restarting it
        if (mIsPreviewRunning) {
            // The preview is stopped before new parameters are applied and started again at the
            // end of this method.
            mCamera.stopPreview();
            mIsPreviewRunning = false;
        }
        final Camera.Parameters parameters = mCamera.getParameters();

        // What formats are supported for the takePicture(...) callback?
        final String supportedValues = parameters.get("picture-format-values");
        // Util.isEmpty covers a missing key. JPEG is chosen only when the camera lists it;
        // otherwise the picture format stays as the camera reported it.
        if (!Util.isEmpty(supportedValues)) {
            if (supportedValues.contains("jpeg")) {
                parameters.setPictureFormat(ImageFormat.JPEG);
            }
        }
        mCamera.setParameters(parameters);

        // Pass in the SurfaceHolder (which can be used to set the format and
        // size), not the Surface
        try {
            mCamera.setPreviewDisplay(holder);

        } catch (IOException ex) {
            // The failure is only logged. The preview is still started and marked as running.
            Log.e("Amazon.PhotoCaptureView", "surfaceChanged: Failed with IOException", ex);
        }
        mCamera.startPreview();
        mIsPreviewRunning = true;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        release();
    }

    /**
     * Stops the preview, releases the camera and disables the orientation
     * listener.
     */
    void release() {
        // stopPreview comes before release, and mCamera is set to null afterwards, so a second
        // call skips all camera work.
        if (mIsPreviewRunning) {
            if (null != mCamera) {
                mCamera.stopPreview();
            }
            mIsPreviewRunning = false;
        }
        if (null != mCamera) {
            mCamera.release();
            mCamera = null;
        }
        mOrientationListener.disable();
    }

    // Call to takePicture(...) has the jpeg
    private class MyPictureCallbackJpeg implements Camera.PictureCallback {
        @Override
        public void onPictureTaken(byte[] jpeg, Camera camera) {
            // Sends the last reading that was not ORIENTATION_UNKNOWN. If no reading came in
            // before the capture, this is still ORIENTATION_UNKNOWN.
            mActivity.handlePhotoTaken(jpeg, mLastKnownOrientation);
        }
    }

    /**
     * Tracks the last known orientation of the device.
     */
    private class MyOrientationListener
            extends OrientationEventListener {

        public MyOrientationListener(PhotoCaptureActivity activity) {
            super(activity);
        }

        @Override
        public void onOrientationChanged(int orientation) {
            // Unknown readings are dropped so they don't overwrite the last real angle.
            if (OrientationEventListener.ORIENTATION_UNKNOWN == orientation) return;

            // To enable jpeg cleanup to rotate photo *if necessary*
            mLastKnownOrientation = orientation;
        }
    }
}
