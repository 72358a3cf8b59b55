package com.amazon.mShop.android.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Facts about the installed application.
 */
public class BuildUtils {

    /**
     * @return the application's versionName, or null if the package cannot be read
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
