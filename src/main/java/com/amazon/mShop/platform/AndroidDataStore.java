/*
 * Backs the platform's DataStore with one SharedPreferences file, so values written here outlive
 * the process. Each write opens its own editor and applies it at once: later reads see the value
 * immediately, while the disk write finishes in the background.
 */
package com.amazon.mShop.platform;

import android.content.SharedPreferences;
import android.util.Base64;

import com.amazon.rio.j2me.client.persistence.DataStore;

/**
 * DataStore kept in SharedPreferences. Byte arrays are stored as Base64 strings; storing a null
 * string or array removes the key. A missing key gives null, 0 or false.
 */
public class AndroidDataStore implements DataStore {

    /**
     * Holds every key of the store. Reading a key with a type other than the one it was written
     * with makes SharedPreferences throw ClassCastException.
     */
    private final SharedPreferences preferences;

    public AndroidDataStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public void putString(String key, String value) {
        if (value == null) {
            remove(key);
        } else {
            // Each put is applied on its own, so several puts in a row are not one atomic change.
            preferences.edit().putString(key, value).apply();
        }
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void putByteArray(String key, byte[] value) {
        if (value == null) {
            remove(key);
        } else {
            // NO_WRAP keeps the encoded value on one line, and getByteArray decodes it with the
            // same flag.
            preferences.edit().putString(key, Base64.encodeToString(value, Base64.NO_WRAP)).apply();
        }
    }

    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public long getLong(String key) {
        return preferences.getLong(key, 0);
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public byte[] getByteArray(String key) {
        final String value = preferences.getString(key, null);
        return value == null ? null : Base64.decode(value, Base64.NO_WRAP);
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
