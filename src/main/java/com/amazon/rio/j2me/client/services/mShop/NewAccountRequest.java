/*
 * Holds the values for creating a customer account. Each setter stores its argument unchanged and
 * each getter returns the stored value, with no validation, defaults or copying. Any field that is
 * never set stays null.
 */
package com.amazon.rio.j2me.client.services.mShop;

/**
 * Creates a customer account.
 */
public class NewAccountRequest {

    /** Customer's name. */
    private String fullName;

    /** E-mail address. */
    private String email;

    /** Password. */
    private String password;

    /** Pronunciation of the name, or null. */
    private String pronunciation;

    /** Captcha id, or null. */
    private String captchaId;

    /** Captcha answer, or null. */
    private String captchaResponse;

    /** Force flag, or null. */
    private Boolean forceMase;

    /** Date of birth, or null. */
    private Date dob;

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String value_) {
        fullName = value_;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String value_) {
        email = value_;
    }

    public String getPassword() {
        return password;
    }

    /**
     * The password is stored exactly as passed in, with no length or format check.
     */
    public void setPassword(String value_) {
        password = value_;
    }

    public String getPronunciation() {
        return pronunciation;
    }

    public void setPronunciation(String value_) {
        pronunciation = value_;
    }

    public String getCaptchaId() {
        return captchaId;
    }

    public void setCaptchaId(String value_) {
        captchaId = value_;
    }

    public String getCaptchaResponse() {
        return captchaResponse;
    }

    public void setCaptchaResponse(String value_) {
        captchaResponse = value_;
    }

    /**
     * Returns the Boolean wrapper, so a caller that unboxes it to boolean gets a
     * NullPointerException if it was never set.
     */
    public Boolean getForceMase() {
        return forceMase;
    }

    public void setForceMase(Boolean value_) {
        forceMase = value_;
    }

    /**
     * Returns the same reference that setDob stored, not a copy.
     */
    public Date getDob() {
        return dob;
    }

    public void setDob(Date value_) {
        dob = value_;
    }
}
