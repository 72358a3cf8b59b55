package com.amazon.mShop.android.net;

import com.amazon.mShop.platform.Platform;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches a URL with GET on a thread of its own and turns the response into a T. The
 * subscriber hears of the result on the UI thread, unless the fetch was cancelled first.
 */
public abstract class HttpFetcher<T> {

    private static final int TIMEOUT_MILLIS = 20000;

    /**
     * Told of the result of a fetch, on the UI thread.
     */
    public interface Subscriber<T> {
        public void onHttpResponseReceived(T value, Params<T> params);

        public void onHttpRequestFailed(Params<T> params);
    }

    /**
     * What to fetch and whom to tell.
     */
    public static class Params<T> {
        private final String mUrl;
        private final Subscriber<T> mSubscriber;

        public Params(String url, Subscriber<T> subscriber) {
            mUrl = url;
            mSubscriber = subscriber;
        }

        public String getUrl() {
            return mUrl;
        }

        public Subscriber<T> getSubscriber() {
            return mSubscriber;
        }
    }

    private final Params<T> mParams;

    private volatile boolean mCancelled;

    protected HttpFetcher(Params<T> params) {
        mParams = params;
    }

    public Params<T> getParams() {
        return mParams;
    }

    /**
     * Starts the fetch.
     */
    public void fetch() {
        Thread thread = new Thread(new Runnable() {
            public void run() {
                T value;
                try {
                    value = convertResponse(get(mParams.getUrl()));
                } catch (IOException e) {
                    value = null;
                }
                deliver(value);
            }
        }, "HttpFetcher");
        thread.setDaemon(true);
        thread.start();
    }

    /**
     * The subscriber hears nothing more.
     */
    public void cancel() {
        mCancelled = true;
    }

    public boolean isCancelled() {
        return mCancelled;
    }

    /**
     * Turns the response body into the value; runs off the UI thread.
     *
     * @return the value, or null if the body is not one
     */
    protected abstract T convertResponse(byte[] body) throws IOException;

    private void deliver(final T value) {
        Platform.Factory.getInstance().invokeLater(new Runnable() {
            public void run() {
                if (mCancelled) {
                    return;
                }
                if (value != null) {
                    mParams.getSubscriber().onHttpResponseReceived(value, mParams);
                } else {
                    mParams.getSubscriber().onHttpRequestFailed(mParams);
                }
            }
        });
    }

    private static byte[] get(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            int status = connection.getResponseCode();
            if (status < 200 || status >= 300) {
                throw new IOException("HTTP " + status + " for " + url);
            }
            InputStream in = connection.getInputStream();
            try {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int count;
                while ((count = in.read(buffer)) != -1) {
                    body.write(buffer, 0, count);
                }
                return body.toByteArray();
            } finally {
                in.close();
            }
        } finally {
            connection.disconnect();
        }
    }
}
