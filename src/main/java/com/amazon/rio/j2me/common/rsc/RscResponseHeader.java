/*
 * Holds an immutable response header whose shape the constructor chooses: an error header has both
 * cookie jars null, and a success header carries the jars and no message. Callers check isError
 * before reading the jars.
 */
package com.amazon.rio.j2me.common.rsc;

/**
 * A response header: either an error message or the two cookie jars.
 */
public class RscResponseHeader {
    private final String errorMessage;
    private final byte[] cookieJar;
    private final byte[] secureCookieJar;

    public RscResponseHeader( String errorMessage ) {
        this.errorMessage = errorMessage;
        this.cookieJar = null;
        this.secureCookieJar = null;
    }

    public RscResponseHeader( byte[] cookieJar, byte[] secureCookieJar ) {
        this.errorMessage = null;
        this.cookieJar = cookieJar;
        this.secureCookieJar = secureCookieJar;
    }

    public boolean isError() {
        // Only the message decides the outcome, so a header built from a null message counts as a
        // success with no cookie jars.
        return errorMessage != null;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public byte[] getCookieJar() {
        return cookieJar;
    }

    public byte[] getSecureCookieJar() {
        return secureCookieJar;
    }
}
