/*
 * Web view for student pages that steers navigation and cookies through StudentWebViewClient. URLs
 * ending in the decline fragment close the view, and sign-in URLs open the native login screen
 * while no user is logged in. Before each page loads, cookies from the app's own java.net cookie
 * store are copied into the WebView cookie manager for a logged-in user; otherwise all WebView
 * cookies are cleared.
 */
package com.amazon.mShop.student.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.amazon.mShop.MShopActivity;
import com.amazon.mShop.android.AmazonActivity;
import com.amazon.mShop.android.AmazonBrandedWebView;
import com.amazon.mShop.android.account.LoginActivity;
import com.amazon.mShop.model.auth.User;

import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.util.Collections;
import java.util.List;

public class AmazonBrandedStudentWebView extends AmazonBrandedWebView {

	//trailing URL fragment that indicates the user declined
	private final String FRAGMENT_NOTHANKS = "#nothanks";
	
	/**
	 * Trailing URL fragment that requests sign-in; acted on only while no user is logged in.
	 */
	private final String FRAGMENT_SIGNIN = "#sign-in";
	
	private AmazonActivity mActivity;
	
	public AmazonBrandedStudentWebView(Context context, String url, String _title) {
		super(context, url, _title);

		// The context must be an AmazonActivity; it is used to pop this view and to start the
		// login activity.
		mActivity = (AmazonActivity) context;
    }

	@Override
	protected WebViewClient createWebViewClient() {
		return new StudentWebViewClient();
	}

	protected class StudentWebViewClient extends MyWebViewClient {

		protected StudentWebViewClient() {
			super();
		}
		
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			if (url.endsWith(FRAGMENT_NOTHANKS)) {
				mActivity.popView();
			} else if (!User.isLoggedIn() && url.endsWith(FRAGMENT_SIGNIN)) {
            	Intent intent = new Intent(mActivity, LoginActivity.class);
    			intent.putExtra("USER_INITIATED_LOGIN", true);
    			mActivity.startActivity(intent);
    		} else {
				view.loadUrl(url);
			}
            // Returning true for every URL means the WebView never navigates on its own; all loads
            // go through the branches above.
            return true;
		}
		
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			//not logged in and the sign-in page is requested: show the login screen instead
			if (!User.isLoggedIn() && url.endsWith(FRAGMENT_SIGNIN)) {
				// Stops the sign-in page and skips both the cookie work and the superclass
				// callback for this load.
				view.stopLoading();
            	Intent intent = new Intent(mActivity, LoginActivity.class);
    			intent.putExtra("USER_INITIATED_LOGIN", true);
    			mActivity.startActivity(intent);
            	return;
    		}
			
			//logged in, send any cookie from mshop cookie store
			if (User.isLoggedIn()) {
				CookieManager cookieManager = CookieManager.getInstance();
				cookieManager.setAcceptCookie(true);
				
				java.net.CookieManager mShopCookieManager = MShopActivity.getCookieManager();
				if (null != mShopCookieManager) {
					CookieStore cookieStore = mShopCookieManager.getCookieStore();
		
					List<HttpCookie> cookieList;
					try {
						// Only cookies the mShop store holds for this URL are copied; a URL that
						// is not a valid URI throws here and yields an empty list.
						cookieList = cookieStore.get(URI.create(url));
					} catch (IllegalArgumentException e) {
						cookieList = Collections.emptyList();
					}
		
					//existing cookies in the cookie manager are kept; mShop cookies are appended to them
					for (HttpCookie cookie : cookieList) {
						String cookieString = formatSetCookie(cookie);
						addCookie(url, cookieString);
					}
					CookieSyncManager.getInstance().sync();
				}
			} else {//if not logged in, reset cookie to avoid left over cookie from last sign-in
				CookieManager cookieManager = CookieManager.getInstance();
				if (null != cookieManager) {
					cookieManager.setAcceptCookie(true);
					cookieManager.removeAllCookie();
					CookieSyncManager.getInstance().sync();
				}
			}
			super.onPageStarted(view, url, favicon);
		}
		
		private void appendKV(StringBuilder b, String k, String v) {
			if (k != null && v != null) b.append(k).append("=").append(v).append("; ");
		}

		/**
		 * Builds a Set-Cookie style string, e.g. name s, value 1, path /, no domain and secure
		 * gives "s=1; path=/; secure; "; pairs with a null part are left out.
		 */
		private String formatSetCookie(HttpCookie c) {
			StringBuilder b = new StringBuilder();
			appendKV(b, c.getName(), c.getValue());
			appendKV(b, "path", c.getPath());
			appendKV(b, "domain", c.getDomain());
			if (c.getSecure()) b.append("secure; ");
			return b.toString();
		}
		
		protected void addCookie(String url, String cookie) {
			CookieManager cookieManager = CookieManager.getInstance();
			cookieManager.setCookie(url, cookie);
		}
	}
}
