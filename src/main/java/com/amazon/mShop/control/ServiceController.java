package com.amazon.mShop.control;

import com.amazon.mShop.platform.Platform;
import com.amazon.rio.j2me.client.services.mShop.MShopService;

/**
 * Where controllers get the service from.
 */
public class ServiceController {

    /**
     * Returns the platform's shared service. Its calls run off the UI thread, and their listeners
     * are called on a worker thread.
     */
    public static MShopService getMShopService() {
        return Platform.Factory.getInstance().getMShopService();
    }
}
