/*
 * Pairs a list of full order summaries with a list of order periods, both as untyped Vectors
 * stored and returned by reference through plain getters and setters. Either one stays null until
 * it is set.
 */
package com.amazon.rio.j2me.client.services.mShop;

import java.util.Vector;

public class AccountOrderFullSummaries {
    private Vector accountOrderFullSummary;
    private Vector accountOrderPeriod;

    public Vector getAccountOrderPeriod() {
        return this.accountOrderPeriod;
    }

    public void setAccountOrderPeriod(Vector accountOrderPeriod) {
        this.accountOrderPeriod = accountOrderPeriod;
    }

    public Vector getAccountOrderFullSummary() {
        return this.accountOrderFullSummary;
    }

    public void setAccountOrderFullSummary(Vector accountOrderFullSummary) {
        this.accountOrderFullSummary = accountOrderFullSummary;
    }
}
