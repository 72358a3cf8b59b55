/*
 * Mutable holder for login details: a PrimeOneClickStatus, the full name and the Date held in dob.
 * All fields start null until set, and a LoginResponse carries one instance.
 */
package com.amazon.rio.j2me.client.services.mShop;

public class LoginData {

    private PrimeOneClickStatus primeOneClickStatus;

    private String fullName;

    private Date dob;

    public PrimeOneClickStatus getPrimeOneClickStatus() {
        return this.primeOneClickStatus;
    }

    public void setPrimeOneClickStatus(PrimeOneClickStatus primeOneClickStatus) {
        this.primeOneClickStatus = primeOneClickStatus;
    }

    public String getFullName() {
        return this.fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public Date getDob() {
        return this.dob;
    }

    public void setDob(Date dob) {
        this.dob = dob;
    }
}
