package com.amazon.mShop.android.net;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Fetches a picture and decodes it, scaled down to fit the size asked for.
 */
public class BitmapFetcher extends HttpFetcher<Bitmap> {

    private final Integer mMaxWidth;
    private final Integer mMaxHeight;

    /**
     * @param size the largest width and height in pixels; null keeps the picture's size
     */
    public BitmapFetcher(String url, Integer size, HttpFetcher.Subscriber<Bitmap> subscriber) {
        this(url, size, null, subscriber);
    }

    /**
     * @param maxWidth  the largest width in pixels; null keeps the picture's size
     * @param maxHeight the largest height in pixels; null means the same as maxWidth
     */
    public BitmapFetcher(String url, Integer maxWidth, Integer maxHeight, HttpFetcher.Subscriber<Bitmap> subscriber) {
        super(new HttpFetcher.Params<Bitmap>(url, subscriber));
        mMaxWidth = maxWidth;
        mMaxHeight = maxHeight != null ? maxHeight : maxWidth;
    }

    @Override
    protected Bitmap convertResponse(byte[] body) {
        Bitmap bitmap = BitmapFactory.decodeByteArray(body, 0, body.length);
        if (bitmap == null || mMaxWidth == null) {
            return bitmap;
        }
        float scale = Math.min((float) mMaxWidth.intValue() / bitmap.getWidth(),
                (float) mMaxHeight.intValue() / bitmap.getHeight());
        if (scale >= 1) {
            return bitmap;
        }
        int width = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int height = Math.max(1, Math.round(bitmap.getHeight() * scale));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
