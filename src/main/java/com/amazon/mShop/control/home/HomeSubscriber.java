/*
 * Home-screen callbacks for the title, the subtitle, a notification and the start of the home
 * call, added to ObjectSubscriber.
 */
package com.amazon.mShop.control.home;

import com.amazon.mShop.control.ObjectSubscriber;
import com.amazon.rio.j2me.client.services.mShop.Notification;

public interface HomeSubscriber extends ObjectSubscriber {
    public void onHomeTitleReceived(String title);

    public void onHomeSubTitleReceived(String subTitle);

    public void onNotificationReceived(Notification notification);

    public void onHomeCallStarted();
}
