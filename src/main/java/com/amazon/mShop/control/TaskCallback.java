package com.amazon.mShop.control;

/**
 * Told when a controller's service call begins and ends, so the UI can show progress.
 * BaseController calls endTask once per call it started, whether the call completed, failed or
 * was cancelled.
 */
public interface TaskCallback {
    public void beginTask();

    /**
     * May be called more than once, and before beginTask.
     */
    public void endTask();
}
