package com.amazon.rio.j2me.client.util;

import com.amazon.rio.j2me.common.util.Config;
import com.amazon.rio.j2me.common.util.LinkedHashtable;

import java.util.Hashtable;

/**
 * The root of the recorded call timings; it keeps the latest Config.STATS_MAX_SIZE calls.
 */
public class RootStats {
    private static final Hashtable callStatsRoot = new LinkedHashtable( Config.STATS_MAX_SIZE );

    public static Hashtable getCallStatsRoot() {
        return callStatsRoot;
    }
}
