package com.amazon.mShop.android;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.amazon.mShop.platform.AndroidPlatform;

/**
 * A web page pushed on the view stack: a progress bar that shows while a page loads, over the
 * page itself. Links open in the same view, and JavaScript runs.
 */
public class AmazonBrandedWebView extends LinearLayout implements TitleProvider {

    private final String mTitle;

    private final ProgressBar mProgressBar;

    private final WebView mWebView;

    /**
     * Shows the page at url; a path is taken relative to the service URL.
     */
    public AmazonBrandedWebView(Context context, String url, String title) {
        this(context, title);
        mWebView.loadUrl(AndroidPlatform.resolveUrl(url));
    }

    /**
     * Shows data, for example an HTML page built by the caller.
     */
    public AmazonBrandedWebView(Context context, String data, String mimeType, String encoding, String title) {
        this(context, title);
        mWebView.loadDataWithBaseURL(null, data, mimeType, encoding, null);
    }

    private AmazonBrandedWebView(Context context, String title) {
        super(context);
        mTitle = title;
        setOrientation(VERTICAL);

        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        mProgressBar.setIndeterminate(true);
        mProgressBar.setVisibility(View.GONE);
        addView(mProgressBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mWebView = new WebView(context);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(createWebViewClient());
        addView(mWebView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    public String getTitle() {
        return mTitle;
    }

    /**
     * Called once, from the constructor, before any page loads.
     */
    protected WebViewClient createWebViewClient() {
        return new MyWebViewClient();
    }

    /**
     * Shows the progress bar from the start of each page until it has loaded.
     */
    protected class MyWebViewClient extends WebViewClient {

        protected MyWebViewClient() {
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            mProgressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            mProgressBar.setVisibility(View.GONE);
        }
    }
}
