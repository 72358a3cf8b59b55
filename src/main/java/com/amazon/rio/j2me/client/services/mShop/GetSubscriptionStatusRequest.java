/*
 * Carries the subscription plan number to encode; an unset plan is 0, the int default.
 */
package com.amazon.rio.j2me.client.services.mShop;

public class GetSubscriptionStatusRequest {
    private int subscriptionPlan;

    public int getSubscriptionPlan() {
        return subscriptionPlan;
    }

    public void setSubscriptionPlan(int value) {
        this.subscriptionPlan = value;
    }

}
