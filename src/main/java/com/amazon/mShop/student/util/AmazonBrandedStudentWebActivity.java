/*
 * Keeps the student sign-up web page at the root of this activity: on every start it pops back to
 * the root view and, unless that root is already an AmazonBrandedStudentWebView, replaces it with
 * a new one loading the join URL.
 */
package com.amazon.mShop.student.util;

import android.content.res.Resources;
import android.view.View;

import com.amazon.mShop.android.AmazonActivity;
import com.amazon.mShop.android.R;

public class AmazonBrandedStudentWebActivity extends AmazonActivity {

	@Override
	protected void onStart() {
		super.onStart();
		setStopBehavior(STOP_BEHAVIOR_NONE);
		myPopToRoot();
	}

	private void myPopToRoot() {
		popToRoot();
		View rootView = getCurrentView();
		if (!(rootView instanceof AmazonBrandedStudentWebView)) {
			Resources res = getResources();
            String url = res.getString(R.string.student_join_url);
            String title = res.getString(R.string.student_join_student_title);

            AmazonBrandedStudentWebView webView = new AmazonBrandedStudentWebView(this, url, title);
            setRootView(webView);
		}
	}

}
