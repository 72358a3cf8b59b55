package com.amazon.mShop.android.util;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Reads the build's configuration, kept as string resources.
 */
public class ConfigUtils {

    /**
     * @param flagResId a string resource holding "true" or "false"
     * @return whether the flag is "true", in any case
     */
    public static boolean isEnabled(Context context, int flagResId) {
        return "true".equalsIgnoreCase(context.getString(flagResId));
    }

    /**
     * Reads a string resource as it is for another locale.
     *
     * @param localeId the locale as language_COUNTRY, for example "en_US"; null means the
     *                 current one
     */
    public static String getStringForSpecificLocale(Context context, int resId, String localeId) {
        if (localeId == null) {
            return context.getString(resId);
        }
        int separator = localeId.indexOf('_');
        Locale locale = separator < 0 ? new Locale(localeId)
                : new Locale(localeId.substring(0, separator), localeId.substring(separator + 1));
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration).getString(resId);
    }
}
