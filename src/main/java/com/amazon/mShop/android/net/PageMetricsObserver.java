package com.amazon.mShop.android.net;

import android.os.SystemClock;
import android.util.Log;

/**
 * Times one load of a page, from start until it completes or is cancelled.
 */
public class PageMetricsObserver {

    private final String mPage;

    private final long mStartTime;

    /** The time the load took, in milliseconds; -1 until it is finished */
    private long mElapsedTime = -1;

    private PageMetricsObserver(String page) {
        mPage = page;
        mStartTime = SystemClock.elapsedRealtime();
    }

    /**
     * Starts timing a load of page.
     */
    public static PageMetricsObserver start(String page) {
        return new PageMetricsObserver(page);
    }

    public boolean isFinished() {
        return mElapsedTime >= 0;
    }

    /**
     * The page has loaded.
     */
    public void onComplete() {
        finish("loaded");
    }

    /**
     * The load was abandoned.
     */
    public void onCancelled() {
        finish("cancelled");
    }

    private void finish(String outcome) {
        mElapsedTime = SystemClock.elapsedRealtime() - mStartTime;
        Log.d("Amazon.PageMetrics", mPage + " " + outcome + " after " + mElapsedTime + " ms");
    }
}
