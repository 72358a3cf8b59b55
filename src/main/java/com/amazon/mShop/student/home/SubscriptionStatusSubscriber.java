/*
 * Callback that receives the int subscription status fetched by SubscriptionStatusController.
 */
package com.amazon.mShop.student.home;

import com.amazon.mShop.control.GenericSubscriber;

public interface SubscriptionStatusSubscriber extends GenericSubscriber {
	public void onReceiveSubscriptionStatus(int status);
}
