package com.amazon.mShop.platform;

import com.amazon.rio.j2me.client.persistence.DataStore;
import com.amazon.rio.j2me.client.services.mShop.MShopService;

/**
 * What the shared code needs from the platform it runs on. The one instance is reached through
 * Platform.Factory.
 */
public interface Platform {

    /**
     * Holds the platform instance.
     */
    public static class Factory {

        private static volatile Platform instance;

        /**
         * Returns the instance, or null before one is set.
         */
        public static Platform getInstance() {
            return instance;
        }

        public static void setInstance(Platform platform) {
            instance = platform;
        }
    }

    /**
     * Runs r later on the UI thread.
     */
    public void invokeLater(Runnable r);

    /**
     * Runs r on the UI thread after delayMillis milliseconds.
     */
    public void invokeLater(Runnable r, long delayMillis);

    /**
     * The shared service. Its calls run off the UI thread, and their listeners are called on a
     * worker thread.
     */
    public MShopService getMShopService();

    /**
     * The application's persistent key/value store. A missing key gives null, 0 or false.
     */
    public DataStore getDataStore();

    public Resources getResources();

    /**
     * Returns the image in the mShop BMP encoding used by photo search: the encoding's header
     * followed by the image bytes.
     */
    public byte[] getMshopBmpEncodedImage(byte[] image);
}
