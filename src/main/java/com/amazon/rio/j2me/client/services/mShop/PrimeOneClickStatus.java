/*
 * Holds two independent flags, isPrime and isOneClickEnabled. Both default to false until set, and
 * nothing in the code ties one to the other.
 */
package com.amazon.rio.j2me.client.services.mShop;

public class PrimeOneClickStatus {

    private boolean isPrime;
    private boolean isOneClickEnabled;

    public boolean getIsPrime() {
        return isPrime;
    }

    public void setIsPrime(boolean value_) {
       isPrime = value_;
    }

    public boolean getIsOneClickEnabled() {
        return isOneClickEnabled;
    }

    public void setIsOneClickEnabled(boolean value_) {
       isOneClickEnabled = value_;
    }

}
