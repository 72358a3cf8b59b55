/*
 * Mutable pair of a notification type string and a target string; both are null until set, and the
 * setters store values as given without checks.
 */
package com.amazon.rio.j2me.client.services.mShop;

/**
 * Spec:
 * 
 * notificationType -String 
 * target -String 
 */
public class PushNotification {
    // notificationType -String 
private String notificationType;
    // target -String 
private String target;

public String getTarget() {
    return target;
}

public void setTarget(String value_) {
    this.target = value_;
}

public String getNotificationType() {
    return notificationType;
}

public void setNotificationType(String value_) {
    this.notificationType = value_;
}

}
