package com.amazon.mShop.goldbox;

import android.os.Bundle;

import com.amazon.mShop.MShopActivity;

public class GoldboxActivity extends MShopActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // HomeActivity uses the same stop behavior, and HelpActivity uses STOP_BEHAVIOR_RESET.
        setStopBehavior(STOP_BEHAVIOR_POP_TO_ROOT);
        setRootView(new DealsLandingView(this));
    }    
}
