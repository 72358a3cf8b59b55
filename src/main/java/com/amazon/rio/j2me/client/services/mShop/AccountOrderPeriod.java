/*
 * Holds a period as two strings, a period and a periodKey, set and read through plain accessors
 * without checks. Both start null.
 */
package com.amazon.rio.j2me.client.services.mShop;

public class AccountOrderPeriod {
    private String period;
    private String periodKey;

    public String getPeriod() {
        return this.period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getPeriodKey() {
        return this.periodKey;
    }

    public void setPeriodKey(String periodKey) {
        this.periodKey = periodKey;
    }
}
