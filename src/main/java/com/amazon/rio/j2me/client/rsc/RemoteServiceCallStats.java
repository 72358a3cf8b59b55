/*
 * Keeps process-wide counters of remote service call outcomes in static fields. Callers get a
 * counter through its getter and update it. getStats copies all four counts as strings into a new
 * table, and addStats files that table under the caller's root. clearStats resets them.
 */
package com.amazon.rio.j2me.client.rsc;

import com.amazon.rio.j2me.common.util.Counter;
import com.amazon.rio.j2me.common.util.LinkedHashtable;

import java.util.Hashtable;

public class RemoteServiceCallStats {

    /**
     * Used both to store and to read back the active count, so the addStats label matches its own
     * snapshot.
     */
    static final String ACTIVE_KEY = "Active";



    /**
     * Static, so shared by every instance; the constructor holds no state.
     */
    private static final Counter activeCount = new Counter();

    private static final Counter cancelledCount = new Counter();

    private static final Counter errorCount = new Counter();

    private static final Counter successCount = new Counter();



    public RemoteServiceCallStats() {

    }



    public static void addStats( Hashtable rootStat ) {

        Hashtable stats = getStats();

        // The key embeds the active count, so a different count adds a new entry while the same
        // count replaces the old one.
        rootStat.put( "RSC Calls: Active=" + stats.get( ACTIVE_KEY ), stats );

    }



    public static Hashtable getStats() {

        // A new table each call; its values are strings, so later counter changes don't alter it.
        LinkedHashtable stats = new LinkedHashtable();

        stats.put( ACTIVE_KEY, String.valueOf( activeCount.getCount() ) );

        stats.put( "Cancelled", String.valueOf( cancelledCount.getCount() ) );

        stats.put( "Error", String.valueOf( errorCount.getCount() ) );

        stats.put( "Success", String.valueOf( successCount.getCount() ) );

        return( stats );

    }



    /**
     * Returns the shared counter itself, so changes the caller makes show in every later snapshot.
     */
    public static Counter getActiveCount() {

        return( activeCount );

    }



    public static Counter getCancelledCount() {

        return( cancelledCount );

    }



    public static Counter getErrorCount() {

        return( errorCount );

    }



    public static Counter getSuccessCount() {

        return( successCount );

    }



    public static void clearStats() {

        activeCount.clear();

        cancelledCount.clear();

        errorCount.clear();

        successCount.clear();

    }

}
