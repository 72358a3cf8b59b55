package com.amazon.mShop.android;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

/**
 * A titled view that shows a loading indicator until its subclass puts its content in place
 * with replaceLoadingIndicator.
 */
public class StandardView extends LinearLayout implements DelayedInitView, TitleProvider {

    private final String mTitle;

    private View mLoadingIndicator;

    private View mContentView;

    /**
     * @param titleResId the title; null for none
     */
    public StandardView(Context context, Integer titleResId) {
        super(context);
        mTitle = titleResId == null ? null : context.getString(titleResId.intValue());
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);

        mLoadingIndicator = new ProgressBar(context);
        addView(mLoadingIndicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Nothing to set up here; subclasses load their data.
     */
    public void onPushViewCompleted() {
    }

    public String getTitle() {
        return mTitle;
    }

    /**
     * Replaces the loading indicator with the layout layoutResId. Only the first call does so;
     * later calls keep the content, and its state, as it is.
     */
    protected void replaceLoadingIndicator(int layoutResId) {
        if (mContentView == null) {
            removeView(mLoadingIndicator);
            mLoadingIndicator = null;
            mContentView = inflate(getContext(), layoutResId, null);
            addView(mContentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * @return the content from replaceLoadingIndicator, or null while loading
     */
    protected View getContentView() {
        return mContentView;
    }
}
