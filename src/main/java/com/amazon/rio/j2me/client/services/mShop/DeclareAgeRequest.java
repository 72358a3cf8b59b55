/*
 * Carries the date of birth sent by DeclareAgeClientRequestReply; dob stays null until it is set.
 */
package com.amazon.rio.j2me.client.services.mShop;

public class DeclareAgeRequest {
    private Date dob;

    public DeclareAgeRequest() {
    }

    public Date getDob() {
        return dob;
    }

    public void setDob(Date value_) {
        dob = value_;
    }
}
