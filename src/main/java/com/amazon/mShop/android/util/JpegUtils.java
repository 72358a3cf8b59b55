package com.amazon.mShop.android.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.view.OrientationEventListener;

import java.io.ByteArrayOutputStream;

/**
 * Decodes and prepares the photos the camera takes.
 */
public class JpegUtils {

    /** The longest side of a submitted photo, in pixels */
    private static final int MAX_SUBMISSION_DIMENSION = 640;

    /** The JPEG quality of a submitted photo */
    private static final int SUBMISSION_QUALITY = 80;

    /**
     * @return the picture, or null if jpeg is null or cannot be decoded
     */
    public static Bitmap jpegToBitmap(byte[] jpeg) {
        if (jpeg == null) {
            return null;
        }
        return BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
    }

    /**
     * Turns a photo from the back camera upright, scales it down to at most
     * MAX_SUBMISSION_DIMENSION on its longest side and encodes it again.
     *
     * @param jpeg        the photo as the camera took it
     * @param orientation the device's orientation then, from OrientationEventListener;
     *                    ORIENTATION_UNKNOWN turns nothing
     * @return the new JPEG, or jpeg itself if it cannot be decoded
     */
    public static byte[] cleanupJpegForSubmission(byte[] jpeg, int orientation) {
        Bitmap photo = jpegToBitmap(jpeg);
        if (photo == null) {
            return jpeg;
        }
        Matrix matrix = new Matrix();
        if (orientation != OrientationEventListener.ORIENTATION_UNKNOWN) {
            // As Camera.Parameters.setRotation documents for a back-facing camera.
            int deviceDegrees = ((orientation + 45) / 90 * 90) % 360;
            matrix.postRotate((getBackCameraOrientation() + deviceDegrees) % 360);
        }
        int longestSide = Math.max(photo.getWidth(), photo.getHeight());
        if (longestSide > MAX_SUBMISSION_DIMENSION) {
            float scale = (float) MAX_SUBMISSION_DIMENSION / longestSide;
            matrix.postScale(scale, scale);
        }
        Bitmap cleaned = Bitmap.createBitmap(photo, 0, 0, photo.getWidth(), photo.getHeight(), matrix, true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        cleaned.compress(Bitmap.CompressFormat.JPEG, SUBMISSION_QUALITY, out);
        return out.toByteArray();
    }

    /**
     * @return how far the first camera's image is turned from the device's natural orientation,
     *         in degrees; 0 if it cannot be read
     */
    private static int getBackCameraOrientation() {
        try {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(0, info);
            return info.orientation;
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
