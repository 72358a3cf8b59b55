/*
 * Mutable login credentials: email, password and the one-click device name.
 * LoginClientRequestReply hands an instance to LoginRequestDefaultEncoder as given. All fields
 * start null until set.
 */
package com.amazon.rio.j2me.client.services.mShop;

public class LoginRequest {

    private String email;

    private String password;

    private String oneClickDeviceName;

    public String getEmail() {
        return this.email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return this.password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getOneClickDeviceName() {
        return this.oneClickDeviceName;
    }

    public void setOneClickDeviceName(String oneClickDeviceName) {
        this.oneClickDeviceName = oneClickDeviceName;
    }
}
