/*
 * Landing page for Remembers, shown by RemembersActivity when no user is logged in: four buttons
 * either start sign-in or push a page onto the hosting AmazonActivity. The take-photo and sign-in
 * buttons behave alike, calling authenticateUser only when no user is logged in and doing nothing
 * otherwise. The other two push a branded web view of the terms URL or the view explaining what
 * happens to a photo.
 */
package com.amazon.mShop.remembers;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ScrollView;

import com.amazon.mShop.android.AmazonActivity;
import com.amazon.mShop.android.AmazonBrandedWebView;
import com.amazon.mShop.android.R;
import com.amazon.mShop.android.TitleProvider;
import com.amazon.mShop.model.auth.User;

/**
 * The "get started" page for Remembers.
 */
public class RemembersGetStartedView
        extends ScrollView
        implements TitleProvider {

    private final AmazonActivity mActivity;
    private final String mTitle;

    private final ImageButton mTakePhotoButton;
    private final Button mTermsAndConditionsButton;
    private final Button mWhatHappensButton;
    private final Button mSignInButton;

    /**
     * Ctor.
     * 
     * @param activity parent activity
     */
    public RemembersGetStartedView(AmazonActivity activity) {
        super(activity);
        mActivity = activity;
        LayoutInflater.from(mActivity).inflate(R.layout.remembers_get_started, this, true);
        // The title uses the general remembers string, whereas the photo views read titles of
        // their own.
        mTitle = getResources().getString(R.string.remembers);

        mTakePhotoButton = (ImageButton) findViewById(R.id.remembers_get_started_take_photo);
        // Plain click listeners with no touch-mode filter, unlike the photo views, so a tap or a
        // key press each run the handler once.
        mTakePhotoButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                doTakePhoto();
            }
        });

        mTermsAndConditionsButton = (Button) findViewById(R.id.remembers_get_started_terms_and_conditions);
        mTermsAndConditionsButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                doTermsAndConditions();
            }
        });

        mWhatHappensButton = (Button) findViewById(R.id.remembers_get_started_what_happens);
        mWhatHappensButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                doWhatHappens();
            }
        });

        mSignInButton = (Button) findViewById(R.id.remembers_get_started_sign_in);
        mSignInButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                doSignIn();
            }
        });
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    /**
     * Asks the user to sign in before taking a photo.
     */
    private void doTakePhoto() {
        // Does not open the camera: a logged-in user gets no action here, and a logged-out user is
        // sent to sign in with null arguments.
        if (!User.isLoggedIn()) {
            mActivity.authenticateUser(null, null);
        }
    }

    /**
     * Shows the terms and conditions.
     */
    private void doTermsAndConditions() {
        final String tmp = getResources().getString(R.string.remembers_terms_and_conditions_url);
        final String title = getResources().getString(R.string.remembers_terms_and_conditions);
        // The URL and the page title both come from string resources, so the terms page can be
        // changed without touching this code.
        mActivity.pushView(new AmazonBrandedWebView(mActivity, tmp, title));
    }

    /**
     * Shows what happens with a photo.
     */
    private void doWhatHappens() {
        // A new view is built on each press, so repeated presses push separate pages.
        mActivity.pushView(new RemembersWhatHappensView(mActivity));
    }

    /**
     * Signs the user in if not yet logged in.
     */
    private void doSignIn() {
        if (!User.isLoggedIn()) {
            mActivity.authenticateUser(null, null);
        }
    }
}
