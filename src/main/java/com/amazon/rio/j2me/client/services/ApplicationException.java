/*
 * Carries a service error code next to its message; DefaultDecoder builds one when a reply's error
 * flag is set.
 */
package com.amazon.rio.j2me.client.services;

/**
 * An error the service answered with instead of a reply.
 */
public class ApplicationException extends Exception {
    private static final long serialVersionUID = 1L;

    public static final String USER_NOT_AUTHENTICATED = "UserNotAuthenticated";
    public static final String BLACK_CURTAIN = "BlackCurtain";
    public static final String DOB_REQUIRED = "DobRequired";

    /**
     * The code is read before the message in an error reply.
     */
    private final String errorCode;

    public ApplicationException(String errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
