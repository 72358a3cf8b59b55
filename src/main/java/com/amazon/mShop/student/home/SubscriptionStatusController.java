/*
 * Fetches the subscription status for a plan from the mShop service and passes the resulting int
 * status to a SubscriptionStatusSubscriber through Platform's invokeLater. A flag, checked and set
 * inside the synchronized doGetSubscriptionStatus, keeps at most one request in flight. completed
 * and error clear that flag so the next call can go out. A result reaches the subscriber only if
 * its service call still passes isRunningServiceCall.
 */
package com.amazon.mShop.student.home;

import com.amazon.mShop.control.BaseController;
import com.amazon.mShop.control.GenericSubscriber;
import com.amazon.mShop.control.ServiceController;
import com.amazon.mShop.control.TaskCallback;
import com.amazon.mShop.platform.Platform;
import com.amazon.rio.j2me.client.services.ServiceCall;
import com.amazon.rio.j2me.client.services.mShop.GetSubscriptionStatusRequest;
import com.amazon.rio.j2me.client.services.mShop.GetSubscriptionStatusResponse;
import com.amazon.rio.j2me.client.services.mShop.GetSubscriptionStatusResponseListener;

public class SubscriptionStatusController extends BaseController implements GetSubscriptionStatusResponseListener {
	
	// Subscription Status
	public static final int AXSubscriptionStatusCreationPending = 0;
	/**
	 * These are named status codes; the subscriber receives the status as a plain int.
	 */
	public static final int AXSubscriptionStatusApprovalPending = 1;
	public static final int AXSubscriptionStatusActive          = 2;
	public static final int AXSubscriptionStatusPaused          = 3;
	public static final int AXSubscriptionStatusCancelled       = 4;
	public static final int AXSubscriptionStatusNotFound        = 5;
	
	// Subscription Plan
	public static final int AXSubscriptionPlanAmazonStudent 	= 0;
	
	private SubscriptionStatusSubscriber subscriber;
	
	/**
	 * Set while a request is in flight; cleared in completed and error.
	 */
	private boolean isMakingServiceCall;
	
	public SubscriptionStatusController(SubscriptionStatusSubscriber accountSubscriber) {
		subscriber = accountSubscriber;
		isMakingServiceCall = false;
	}
	
	@Override
	protected GenericSubscriber getSubscriber() {
		return subscriber;
	}
		
	/**
	 * A call made while another request is in flight is dropped silently: the callback is not
	 * invoked and nothing is queued.
	 */
	public synchronized void doGetSubscriptionStatus(int subscriptionPlan, TaskCallback savingTaskCallback) {
		if (!isMakingServiceCall) {
			isMakingServiceCall = true;
			GetSubscriptionStatusRequest subscriptionStatusRequest = new GetSubscriptionStatusRequest();
			subscriptionStatusRequest.setSubscriptionPlan(subscriptionPlan);
			serviceCallStarted(ServiceController.getMShopService().getSubscriptionStatus(subscriptionStatusRequest, this), savingTaskCallback);
		}
	}
	
	public void completed(final GetSubscriptionStatusResponse value, final ServiceCall sc) {
		// The flag is cleared before the UI work is posted, so a new request can start before the
		// subscriber has been notified.
		isMakingServiceCall = false;
		Platform.Factory.getInstance().invokeLater(new Runnable() {
			public void run() {
				// Responses from a call that is no longer the running one are dropped here without
				// notifying the subscriber.
				if (isRunningServiceCall(sc)) {
					serviceCallCompleted();
					// A null response still completes the call but sends nothing to the
					// subscriber.
					if (value != null) {
						subscriber.onReceiveSubscriptionStatus(value.getSubscriptionStatus());
					}
				}
			}
		});
	}

	@Override
	public void error(Exception e, ServiceCall sc) {
		// Clearing the flag before delegating lets a new request be issued after a failure; the
		// base error handling runs afterwards.
		isMakingServiceCall = false;
		super.error(e, sc);
	}

}
