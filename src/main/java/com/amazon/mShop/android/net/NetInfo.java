package com.amazon.mShop.android.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.amazon.mShop.platform.AndroidPlatform;

/**
 * The state of the device's network.
 */
public class NetInfo {

    /**
     * @return whether a network is connected; false before the platform is set up
     */
    public static boolean hasNetworkConnection() {
        Context context = AndroidPlatform.getContext();
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
