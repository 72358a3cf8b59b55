/*
 * Mutable holder for a purchase result: next step, a status Vector, gcRemainingBalance and a
 * message. Setters store references as given with no validation. Every field is null until set, so
 * readers must handle null. The Vector is returned by reference, so changes to it show through.
 */
package com.amazon.rio.j2me.client.services.mShop;

import java.util.Vector;

/**
 * Spec:
 * 
 * nextStep -String
 * status -Vector
 * gcRemainingBalance -String
 * message -String
 */
public class PurchaseStatus {
    // nextStep -String
private String nextStep;
    // status -Vector
private Vector status;
    // gcRemainingBalance -String
private String gcRemainingBalance;
    // message -String
private String message;

public String getNextStep() {
    return nextStep;
}

public void setNextStep(String value_) {
    this.nextStep = value_;
}

public Vector getStatus() {
    return status;
}

public void setStatus(Vector value_) {
    this.status = value_;
}

public String getGcRemainingBalance() {
    return gcRemainingBalance;
}

public void setGcRemainingBalance(String value_) {
    this.gcRemainingBalance = value_;
}

public String getMessage() {
    return message;
}

public void setMessage(String value_) {
    this.message = value_;
}

}
