/*
 * Records timing for a single remote service call into a shared statistics tree. When collection
 * is on, the constructor creates this call's tables, registers them under the root stats and
 * starts the stopwatch. Callers then call afterGenHeader, afterResponseHeader, afterConsumeReply
 * and finally end, and each stores a stopwatch reading under a phase label. When collection is
 * off, every method does nothing.
 */
package com.amazon.rio.j2me.client.rsc;

import com.amazon.rio.j2me.client.util.RootStats;
import com.amazon.rio.j2me.client.util.Utils;
import com.amazon.rio.j2me.common.util.LinkedHashtable;
import com.amazon.rio.j2me.common.util.StatsCodec;
import com.amazon.rio.j2me.common.util.StopWatch;

import java.util.Date;
import java.util.Hashtable;

public class ClientStats {
    private final long startTime;
    
    /**
     * When false, rootStat, timeStat and stopWatch are null, so each method checks collectStats()
     * before touching them.
     */
    private final boolean collectStats;
    private final Hashtable timeStat;
    private final StopWatch stopWatch;
    private final Hashtable rootStat;
    
    public ClientStats( long startTime, String method ) {
        this(startTime, method, true);
    }
    
    public ClientStats( long startTime, String method, boolean collectStats ) {
        this.startTime = startTime;
        this.collectStats = collectStats;
        
        if( collectStats() ) {
            rootStat = new LinkedHashtable();
            timeStat = new LinkedHashtable();
            stopWatch = new StopWatch();
            // rootStat is registered while still empty and filled later by end. Two calls whose
            // method and truncated date string match share a key, and the later put replaces the
            // earlier entry.
            RootStats.getCallStatsRoot().put( method + ": " + Utils.dateToTruncatedString( new Date( startTime ) ), rootStat );
            stopWatch.start( startTime );
        }
        else {
            rootStat = null;
            timeStat = null;
            stopWatch = null;
        }
    }
    
    public boolean collectStats() {
        return( collectStats );
    }
    
    public void afterGenHeader() {
        if( collectStats() ) {
            timeStat.put( "gen request", StopWatch.getTimeSecsAsString( stopWatch.stopAndRestart() ) );
        }
    }
    
    public void afterResponseHeader() {
        if( collectStats() ) {
            timeStat.put( "rec resp header", StopWatch.getTimeSecsAsString( stopWatch.stopAndRestart() ) );
        }
    }
    
    public void afterConsumeReply() {
        if( collectStats() ) {
            timeStat.put( "resp processed", StopWatch.getTimeSecsAsString( stopWatch.stopAndRestart() ) );
        }
    }
    
    public void end( String serverStats ) {
        if( collectStats() ) {
            // stop() rather than stopAndRestart ends the timing. The total is getStopTime minus
            // startTime; for example, a startTime of 1000 and a stop time of 3500 format a
            // difference of 2500.
            timeStat.put( "tear down", StopWatch.getTimeSecsAsString( stopWatch.stop() ) );
            
            rootStat.put( "Client total time " + StopWatch.getTimeSecsAsString( stopWatch.getStopTime() - startTime ), timeStat );
            // A null or empty server string skips decoding, so no "Server stats" entry is added.
            if( serverStats != null && serverStats.length() > 0 ) {
                rootStat.put("Server stats", StatsCodec.decodeLinkedHashtable( serverStats ) );
            }
        }
    }
}
