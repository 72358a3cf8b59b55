package com.amazon.mShop.util;

import java.util.Vector;

/**
 * Small static helpers shared by the screens and controllers.
 */
public class Util {

    private static final String MAILTO_PREFIX = "mailto:";

    /**
     * Whether s is null or has no characters. Blanks count as characters.
     */
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /**
     * Whether v is null or holds no elements.
     */
    public static boolean isEmpty(Vector v) {
        return v == null || v.size() == 0;
    }

    /**
     * Joins the parts with separator between each two, e.g. {"a", "b"} and "\n" give "a\nb".
     */
    public static String join(String[] parts, String separator) {
        final StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < parts.length; i++) {
            if (i > 0) {
                buffer.append(separator);
            }
            buffer.append(parts[i]);
        }
        return buffer.toString();
    }

    /**
     * Turns an e-mail address into a mailto: URI; null stays null.
     */
    public static String getUriForEmail(String email) {
        return email == null ? null : MAILTO_PREFIX + email;
    }

    /**
     * Reads the e-mail address back from a mailto: URI. Anything else is returned as it is, and
     * null stays null.
     */
    public static String getEmailForUri(String uri) {
        if (uri != null && uri.regionMatches(true, 0, MAILTO_PREFIX, 0, MAILTO_PREFIX.length())) {
            return uri.substring(MAILTO_PREFIX.length());
        }
        return uri;
    }
}
