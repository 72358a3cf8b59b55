/*
 * Decoded logout reply carrying only a failure message string, null until set.
 */
package com.amazon.rio.j2me.client.services.mShop;

public class LogoutResponse {

    private String failureMessage;


    public String getFailureMessage() {
        return this.failureMessage;
    }

    public void setFailureMessage(String failureMessage) {
        this.failureMessage = failureMessage;
    }
}
