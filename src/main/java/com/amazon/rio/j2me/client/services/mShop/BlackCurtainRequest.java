package com.amazon.rio.j2me.client.services.mShop;

/**
 * Answer to the age check.
 */
public class BlackCurtainRequest {

    /** Date of birth, or null. */
    private Date dob;

    /** Whether the user says they are an adult, or null. */
    private Boolean adult;

    public Date getDob() {
        return dob;
    }

    public void setDob(Date value_) {
        dob = value_;
    }

    public Boolean getAdult() {
        return adult;
    }

    public void setAdult(Boolean value_) {
        adult = value_;
    }
}
