package com.amazon.mShop.home;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.amazon.mShop.MShopActivity;
import com.amazon.mShop.android.AmazonActivity;
import com.amazon.mShop.android.AmazonAlertDialog;
import com.amazon.mShop.android.DelayedInitView;
import com.amazon.mShop.android.R;
import com.amazon.mShop.android.util.ConfigUtils;
import com.amazon.mShop.student.home.StudentHomeView;

/**
 * Home Activity for showing the home page of Amazon.
 * 
 */
public class HomeActivity extends MShopActivity implements DialogInterface.OnClickListener {

    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is the same stop behavior as GoldboxActivity.
        setStopBehavior(STOP_BEHAVIOR_POP_TO_ROOT);
    }
    
    protected void onStart() {
        super.onStart();
        
        View homeView;
        // onStart runs on every restart. An existing view is kept instead of being inflated again.
        View currentView = this.getCurrentView();
        if (currentView != null) {
            // There is already a View. Reuse it and
            // asynchronously initialize it, in case it is stale.
            homeView = currentView;
            // This assumes the current view is a DelayedInitView, so both home layouts must have
            // one at their root. It passes false here and true in onEulaAccepted.
            new AmazonActivity.DelayedInitializer((DelayedInitView) homeView, false);
        } else {    
            // chose the home view based on the Amazon App type.  
            if (ConfigUtils.isEnabled(this, R.string.config_isStudent)) {
                homeView = View.inflate(this, R.layout.student_home, null);
            } else {
                homeView = View.inflate(this, R.layout.home, null);
            }
            
            setRootView(homeView);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        
        // Guard this so that it is only executed for student builds.
        if (ConfigUtils.isEnabled(this, R.string.config_isStudent) && Build.VERSION.SDK_INT <= 7) {
            View currentView = this.getCurrentView();
        
            // On SDK 7 and below the student home view handles orientation changes manually.
            if (currentView instanceof StudentHomeView) {
                StudentHomeView view = (StudentHomeView) currentView;
                view.onConfigurationChanged(newConfig);
            }
        }
    }
    
    public void onBackPressed() {
        if (ConfigUtils.isEnabled(this, R.string.config_isStudent)) {
            // Student builds ask for confirmation before exiting.
            AmazonAlertDialog.Builder builder = new AmazonAlertDialog.Builder(this);
            builder.setMessage(R.string.student_app_exit_confirmation);
            builder.setPositiveButton(R.string.student_app_exit_confirmation_yes, this);
            builder.setNegativeButton(R.string.student_app_exit_confirmation_no, this);
            AmazonAlertDialog alert = builder.create();
            alert.show();        
        } else {
            super.onBackPressed();
        }
    }
    
    /**
     * This activity listens for both dialog buttons. Only the positive button exits, and either
     * button dismisses the dialog.
     */
    public void onClick(DialogInterface dialog, int which) {
        // handle button components of student app exit confirmation dialog.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // Calling super skips this class's onBackPressed, so the confirmation dialog is not
            // shown again.
            super.onBackPressed();
        }
        
        dialog.dismiss();
    }

    public boolean onSearchRequested() {
        // Hide the current view.
        // This will stop the view from being displayed behind
        // the search box if a delayed initialization causes it
        // to become visible.
        getCurrentView().setVisibility(View.INVISIBLE);
        return super.onSearchRequested();
    }

    public void onEulaAccepted() {
        // Perform initialization that we might have skipped
        // because the EULA was not yet accepted when the
        // home view was displayed.
        new AmazonActivity.DelayedInitializer((DelayedInitView) getCurrentView(), true);
    }

    /**
     * Push a new view, setting the background to white.
     * 
     * @param view the view to push
     */
    public void pushView(View view) {
        // Every pushed view gets a white background before it is pushed, which replaces any
        // background set earlier.
        view.setBackgroundColor(Color.WHITE);
        super.pushView(view);
    }
}
