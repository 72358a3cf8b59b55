/*
 * Groups a Vector of order periods with a Vector of order summaries, each stored and returned by
 * reference through plain accessors. Changes made to either Vector after it is set are visible
 * here.
 */
package com.amazon.rio.j2me.client.services.mShop;

import java.util.Vector;

public class AccountOrderSummaries {
    private Vector accountOrderPeriod;
    private Vector accountOrderSummary;

    public Vector getAccountOrderPeriod() {
        return this.accountOrderPeriod;
    }

    public void setAccountOrderPeriod(Vector accountOrderPeriod) {
        this.accountOrderPeriod = accountOrderPeriod;
    }

    public Vector getAccountOrderSummary() {
        return this.accountOrderSummary;
    }

    public void setAccountOrderSummary(Vector accountOrderSummary) {
        this.accountOrderSummary = accountOrderSummary;
    }
}
