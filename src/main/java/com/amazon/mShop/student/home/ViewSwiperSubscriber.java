/*
 * Listener that is told which child view a ViewSwiper was showing when it was tapped.
 */
package com.amazon.mShop.student.home;

import android.view.View;

public interface ViewSwiperSubscriber {
    public void onViewSwiperViewTapped(View currentView);
}
