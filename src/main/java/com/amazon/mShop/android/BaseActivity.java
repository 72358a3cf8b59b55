package com.amazon.mShop.android;

import android.app.Activity;
import android.content.res.Configuration;

/**
 * Base of every activity: passes configuration changes on to one listener.
 */
public class BaseActivity extends Activity {

    /**
     * Told of configuration changes the activity handles itself.
     */
    public interface OnConfigurationChangedListener {
        public void onConfigurationChanged(Configuration newConfig);
    }

    private OnConfigurationChangedListener mOnConfigurationChangedListener;

    /**
     * Sets the one listener; null removes it.
     */
    public void setOnConfigurationChangedListener(OnConfigurationChangedListener listener) {
        mOnConfigurationChangedListener = listener;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mOnConfigurationChangedListener != null) {
            mOnConfigurationChangedListener.onConfigurationChanged(newConfig);
        }
    }
}
