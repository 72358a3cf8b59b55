package com.amazon.mShop.platform;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amazon.mShop.android.R;
import com.amazon.rio.j2me.client.persistence.DataStore;
import com.amazon.rio.j2me.client.rsc.ClientRequestReply;
import com.amazon.rio.j2me.client.rsc.ServiceCall;
import com.amazon.rio.j2me.client.rsc.ServiceCallImpl;
import com.amazon.rio.j2me.client.rsc.SynchronousServiceCallInvoker;
import com.amazon.rio.j2me.client.services.mShop.MShopService;
import com.amazon.rio.j2me.client.services.mShop.MShopServiceImpl;
import com.amazon.rio.j2me.client.trans.HttpServerConnectionFactory;
import com.amazon.rio.j2me.client.trans.ServerConnectionFactory;
import com.amazon.rio.j2me.common.util.Config;

import java.io.ByteArrayOutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * The Android platform: the main looper runs invokeLater, SharedPreferences hold the DataStore,
 * and service calls run on worker threads against the service URL.
 */
public class AndroidPlatform implements Platform {

    /**
     * The system property that overrides the service_url string resource.
     */
    private static final String SERVICE_URL_PROPERTY = "mshop.service.url";

    private static final String PREFERENCES_NAME = "mShop";

    private static AndroidPlatform instance;

    private final Context context;

    private final Handler handler;

    private final Resources resources;

    private final DataStore dataStore;

    private final MShopService mShopService;

    private final String serviceUrl;

    /**
     * Sets the platform up for the application once; later calls for the same application do
     * nothing.
     *
     * @param context any context of the application; its application context is kept
     * @param appName the application ID the service calls carry
     */
    public static synchronized void setUp(Context context, String appName) {
        final Context applicationContext = context.getApplicationContext();
        if (instance == null || instance.context != applicationContext) {
            instance = new AndroidPlatform(applicationContext, appName);
            Platform.Factory.setInstance(instance);
        }
    }

    /**
     * Takes url relative to the service URL, so a path names a page of the shop's server; an
     * absolute URL stays as it is.
     */
    public static synchronized String resolveUrl(String url) {
        try {
            return new URL(new URL(instance.serviceUrl), url).toString();
        } catch (MalformedURLException e) {
            return url;
        }
    }

    /**
     * The application context, or null before setUp.
     */
    public static synchronized Context getContext() {
        return instance == null ? null : instance.context;
    }

    private AndroidPlatform(Context context, String appName) {
        this.context = context;
        this.handler = new Handler(Looper.getMainLooper());
        this.resources = new AndroidResources(context.getResources());
        this.dataStore = new AndroidDataStore(context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE));
        // The cookie jars of every call are kept here.
        ServiceCallImpl.setDataStore(dataStore);

        final String property = System.getProperty(SERVICE_URL_PROPERTY);
        this.serviceUrl = property == null || property.length() == 0 ? context.getString(R.string.service_url) : property;
        final ExecutorService executor = Executors.newCachedThreadPool(new ThreadFactory() {
            public Thread newThread(Runnable r) {
                final Thread thread = new Thread(r, "mShop service call");
                thread.setDaemon(true);
                return thread;
            }
        });
        this.mShopService = new MShopServiceImpl(appName,
                new WorkerServiceCallInvoker(new HttpServerConnectionFactory(serviceUrl), executor), null);
    }

    public void invokeLater(Runnable r) {
        handler.post(r);
    }

    public void invokeLater(Runnable r, long delayMillis) {
        handler.postDelayed(r, delayMillis);
    }

    public MShopService getMShopService() {
        return mShopService;
    }

    public DataStore getDataStore() {
        return dataStore;
    }

    public Resources getResources() {
        return resources;
    }

    public byte[] getMshopBmpEncodedImage(byte[] image) {
        final ByteArrayOutputStream out = new ByteArrayOutputStream(
                Config.MSHOP_BMP_ENCODED_IMAGE_HEADER.length + image.length);
        out.write(Config.MSHOP_BMP_ENCODED_IMAGE_HEADER, 0, Config.MSHOP_BMP_ENCODED_IMAGE_HEADER.length);
        out.write(image, 0, image.length);
        return out.toByteArray();
    }

    /**
     * Runs each call whole on a worker thread and returns at once with null, which the service
     * ignores; the call links itself to its handle when its reply arrives. The synchronous
     * invoker hands this invoker to each call, so a replay comes back here too.
     */
    private static class WorkerServiceCallInvoker extends SynchronousServiceCallInvoker {

        private final Executor executor;

        WorkerServiceCallInvoker(ServerConnectionFactory serverConnectionFactory, Executor executor) {
            super(serverConnectionFactory);
            this.executor = executor;
        }

        @Override
        public ServiceCall invoke(final String serviceName, final String method, final String applicationID,
                final boolean secure, final boolean allowCookies, final ClientRequestReply clientRequestReply) {
            executor.execute(new Runnable() {
                public void run() {
                    WorkerServiceCallInvoker.super.invoke(serviceName, method, applicationID, secure,
                            allowCookies, clientRequestReply);
                }
            });
            return null;
        }
    }
}
