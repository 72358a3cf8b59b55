package com.amazon.mShop.platform;

import com.amazon.rio.j2me.client.persistence.DataStore;

import java.util.Locale;

/**
 * The locale the application shows its store in. Names have the form ll_CC, e.g. "en_US".
 */
public class AppLocale {

    private static AppLocale instance;

    public static synchronized AppLocale getInstance() {
        if (instance == null) {
            instance = new AppLocale();
        }
        return instance;
    }

    private AppLocale() {
    }

    /**
     * The locale chosen for the application and kept in the DataStore, or the default locale when
     * none was chosen.
     */
    public String getCurrentLocaleName() {
        final String stored = Platform.Factory.getInstance().getDataStore().getString(DataStore.APPLICATION_CURRENT_LOCALE);
        return stored != null ? stored : getDefaultLocale();
    }

    /**
     * Makes localeName, e.g. "fr_FR", the application's locale and keeps it in the DataStore.
     */
    public void setCurrentLocaleName(String localeName) {
        Platform.Factory.getInstance().getDataStore().putString(DataStore.APPLICATION_CURRENT_LOCALE, localeName);
    }

    /**
     * The device's default locale, e.g. "en_US"; just the language when it names no country.
     */
    public String getDefaultLocale() {
        final Locale locale = Locale.getDefault();
        final String country = locale.getCountry();
        return country.length() == 0 ? locale.getLanguage() : locale.getLanguage() + "_" + country;
    }
}
