/*
 * Result of a successful login decode, pairing LoginData with a Notification.
 * LoginClientRequestReply passes it to LoginResponseListener.completed. Either field may be null.
 */
package com.amazon.rio.j2me.client.services.mShop;

public class LoginResponse {

    private LoginData loginData;

    private Notification notification;

    public LoginData getLoginData() {
        return this.loginData;
    }

    public void setLoginData(LoginData loginData) {
        this.loginData = loginData;
    }

    public Notification getNotification() {
        return this.notification;
    }

    public void setNotification(Notification notification) {
        this.notification = notification;
    }
}
