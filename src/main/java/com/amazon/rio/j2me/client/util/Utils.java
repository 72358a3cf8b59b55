package com.amazon.rio.j2me.client.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Utils {
    /**
     * The time of day to the second, for example "14:05:09".
     */
    public static String dateToTruncatedString( Date date ) {
        return new SimpleDateFormat( "HH:mm:ss" ).format( date );
    }
}
