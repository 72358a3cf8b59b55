package com.amazon.mShop.goldbox;

import android.os.Bundle;

import com.amazon.mShop.MShopActivity;

public class GoldboxActivity extends MShopActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // HomeActivity uses the same stop behavior 3, and HelpActivity uses 2.
        setStopBehavior(3);
        setRootView(new DealsLandingView(this));
    }    
}
