package com.amazon.mShop.student.sellyourstuff;

import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.amazon.mShop.android.AmazonActivity;

/**
 * This activity shows a place where users can search for items they own and would like to 
 * trade-in
 */
public class SellYourStuffActivity extends AmazonActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Android accepts window features only before content is added, so nothing that sets a
        // content view may move above this call.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void onStart() {
        super.onStart();

        setStopBehavior(STOP_BEHAVIOR_RESET);
        // Runs on every start, so coming back always lands on the sell-your-stuff root.
        myPopToRoot();
    }

    private void myPopToRoot() {
        popToRoot();
        final View currentView = getCurrentView();
        // An existing SellYourStuffView is reused so its listeners and text survive a restart.
        if (!(currentView instanceof SellYourStuffView)) {
            setRootView(new SellYourStuffView(this));
        } else {
            // Its search field hides it when it opens the search, so it shows again here.
            currentView.setVisibility(View.VISIBLE);
        }
    }
}
