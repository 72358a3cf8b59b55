/*
 * Holds the subscription status code decoded from the reply; it reads 0 until
 * setSubscriptionStatus is called.
 */
package com.amazon.rio.j2me.client.services.mShop;

public class GetSubscriptionStatusResponse {
    private int subscriptionStatus;

    public int getSubscriptionStatus() {
        return subscriptionStatus;
    }

    public void setSubscriptionStatus(int value) {
        this.subscriptionStatus = value;
    }

}
