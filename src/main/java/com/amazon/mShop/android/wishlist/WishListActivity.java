package com.amazon.mShop.android.wishlist;

import com.amazon.mShop.android.AmazonActivity;

/**
 * The signed-in user's wish list, with a search of other people's wish lists and registries. A
 * search's results, and a list found by it, are pushed on top of it.
 */
public class WishListActivity extends AmazonActivity {

    @Override
    protected void onStart() {
        super.onStart();
        setStopBehavior(STOP_BEHAVIOR_POP_TO_ROOT);
        if (getCurrentView() == null) {
            setRootView(new WishListView(this, null));
        }
    }
}
