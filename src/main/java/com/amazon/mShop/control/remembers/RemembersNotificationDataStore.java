/*
 * Persists two sets of Remembers matches in the platform data store: pending matches and matches
 * to mark as new. Each match is an id plus a submission time in seconds, stored as a
 * comma-separated string of "id:seconds" entries. Every change decodes the stored string into a
 * Hashtable keyed by id, edits it, drops entries more than three days old and writes the result
 * back. The mark-as-new set is also cached in a static field, which is cleared on each write so
 * the next read decodes the stored string again. markAllMatchesAsNew moves ids from pending to
 * mark-as-new, and deleteMatch removes an id from both sets.
 */
package com.amazon.mShop.control.remembers;

import com.amazon.mShop.platform.Platform;
import com.amazon.rio.j2me.client.services.mShop.RemembersItem;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

public class RemembersNotificationDataStore {
    /** The age, in seconds, beyond which pending matches are dropped. */
    private static final int MAXIMUM_PENDING_MATCHES_AGE = 3 * 24 * 60 * 60;

    /** The age, in seconds, beyond which matches marked as new are dropped. */
    private static final int MAXIMUM_MATCHES_TO_MARK_AS_NEW_AGE = 3 * 24 * 60 * 60;

    /**
     * Decoding splits entries on this and fields on ':', so an id containing either character
     * cannot round-trip through the store.
     */
    private static final String MATCH_SEPARATOR = ",";

    /**
     * Null means the next getMatchesToMarkAsNew decodes from the store. Otherwise it is the same
     * table returned to callers, so markAllMatchesAsNew and deleteMatch edit the cache in place
     * before storing it.
     */
    private static Hashtable cachedMatchesToMarkAsNew = null;

    public static Hashtable getPendingMatches() {
        // Decodes afresh on every call, so each caller gets its own table and changes are lost
        // unless passed to trimPendingMatchesAndStore.
        return decodeStringOfMatches(getPendingMatchesFromDataStore());
    }

    public static Hashtable getMatchesToMarkAsNew() {
        if (cachedMatchesToMarkAsNew == null)
            cachedMatchesToMarkAsNew = decodeStringOfMatches(getMatchesToMarkAsNewFromDataStore());
        return cachedMatchesToMarkAsNew;
    }

    public static boolean isNewMatch(String remembersId) {
        return getMatchesToMarkAsNew().containsKey(remembersId);
    }

    /**
     * Returns null when there are no pending matches; getSubmittedDateOfLatestPendingMatch below
     * does the same.
     */
    public static Integer getSubmittedDateOfEarliestPendingMatch() {
        return getEarliestSubmittedDate(getPendingMatches());
    }

    public static Integer getSubmittedDateOfLatestPendingMatch() {
        return getLatestSubmittedDate(getPendingMatches());
    }

    static void addPendingMatch(RemembersItem item) {
        // Null items are ignored, and only items whose status is 0 are recorded.
        if (item == null || item.getStatus() != 0)
            return;

        Hashtable pendingMatches = getPendingMatches();
        // If the id is already pending, addMatch keeps whichever submission date is earlier.
        addMatch(pendingMatches, new RemembersMatch(item.getRemembersId(), item.getSubmissionDate()));
        // Trimming runs before the write, so an item submitted more than three days ago is dropped
        // at once and never stored.
        trimPendingMatchesAndStore(pendingMatches);
    }

    /**
     * Ids that are not pending are ignored, and each element must be a String. Returns true only
     * if at least one id was added to the mark-as-new set or moved its entry to an earlier date.
     */
    static boolean markAllMatchesAsNew(Enumeration remembersIds) {
        Hashtable pendingMatches = getPendingMatches();
        Hashtable matchesToMarkAsNew = getMatchesToMarkAsNew();

        boolean somethingChanged = false;
        boolean somethingNewWasAdded = false;

        while (remembersIds.hasMoreElements()) {
            String remembersId = (String) remembersIds.nextElement();
            RemembersMatch pendingMatch = (RemembersMatch) pendingMatches.get(remembersId);
            if (pendingMatch != null) {
                // Even when addMatch returns false because an equal or earlier entry exists, the
                // id still leaves the pending set.
                if (addMatch(matchesToMarkAsNew, pendingMatch))
                    somethingNewWasAdded = true;
                pendingMatches.remove(pendingMatch.remembersId);
                somethingChanged = true;
            }
        }

        // Nothing is written when no id was pending. The mark-as-new set is stored first, which
        // clears the cache before the pending set is rewritten.
        if (somethingChanged) {
            trimMatchesToMarkAsNewAndStore(matchesToMarkAsNew);
            trimPendingMatchesAndStore(pendingMatches);
        }
        return somethingNewWasAdded;
    }

    /**
     * The pending set is rewritten only when it held the id. The return value reflects only
     * removal from the mark-as-new set, which is what callers notify on.
     */
    static boolean deleteMatch(String remembersId) {
        Hashtable pendingMatches = getPendingMatches();
        if (pendingMatches.containsKey(remembersId)) {
            pendingMatches.remove(remembersId);
            trimPendingMatchesAndStore(pendingMatches);
        }

        boolean markAsNewWasDeleted = false;
        
        Hashtable matchesToMarkAsNew = getMatchesToMarkAsNew();
        if (matchesToMarkAsNew.containsKey(remembersId)) {
            matchesToMarkAsNew.remove(remembersId);
            trimMatchesToMarkAsNewAndStore(matchesToMarkAsNew);
            markAsNewWasDeleted = true;
        }

        return markAsNewWasDeleted;
    }

    /**
     * A null string, meaning nothing stored yet, gives an empty table. Malformed entries are
     * skipped, and a repeated id keeps the last entry. For example, "a:100,,b:x,c:200" yields a
     * and c: the empty token is skipped and "b:x" fails to parse.
     */
    private static Hashtable decodeStringOfMatches(String stringOfMatches) {
        Hashtable hashtable = new Hashtable();
        if (stringOfMatches != null) {
            String[] matches = split(stringOfMatches, MATCH_SEPARATOR);
            for (int i=0; i<matches.length; ++i) {
                RemembersMatch match = RemembersMatch.makeFromString(matches[i]);
                if (match != null)
                    hashtable.put(match.remembersId, match);
            }
        }
        return hashtable;
    }

    /**
     * Entries are written in Hashtable enumeration order, not insertion order, using
     * RemembersMatch.toString. An empty table encodes to "", which decodes back to an empty table.
     */
    private static String encodeStringOfMatches(Hashtable matches) {
        StringBuffer sb = new StringBuffer();

        boolean isFirst = true;
        for (Enumeration iter = matches.elements(); iter.hasMoreElements(); ) {
            if (isFirst) isFirst = false; else sb.append(MATCH_SEPARATOR);
            sb.append(iter.nextElement());
        }

        return sb.toString();
    }

    private static String getPendingMatchesFromDataStore() {
        return Platform.Factory.getInstance().getDataStore().getString("remembersPendingMatches");
    }

    private static String getMatchesToMarkAsNewFromDataStore() {
        return Platform.Factory.getInstance().getDataStore().getString("remembersMatchesToMarkAsNew");
    }

    private static void setPendingMatchesInDataStore(String pendingMatches) {
        Platform.Factory.getInstance().getDataStore().putString("remembersPendingMatches", pendingMatches);
    }

    private static void setMatchesToMarkAsNewInDataStore(String matchesToMarkAsNew) {
        // The cache is cleared before the write so later reads see the trimmed, stored contents.
        cachedMatchesToMarkAsNew = null;
        Platform.Factory.getInstance().getDataStore().putString("remembersMatchesToMarkAsNew", matchesToMarkAsNew);
    }

    /**
     * Keeps the earliest submissionDate per id and returns true when the table changed. If the
     * prior entry is 200 and the new one is 100, the entry is replaced and the method returns
     * true. If the prior entry is 100 and the new one is 200, or the dates are equal, nothing
     * changes and it returns false.
     */
    private static boolean addMatch(Hashtable matches, RemembersMatch match) {
        boolean matchAdded = false;
        if (matches.containsKey(match.remembersId)) {
            RemembersMatch priorMatch = (RemembersMatch) matches.get(match.remembersId);
            if (priorMatch.submissionDate > match.submissionDate) {
                matches.put(match.remembersId, match);
                matchAdded = true;
            }
        } else {
            matches.put(match.remembersId, match);
            matchAdded = true;
        }
        return matchAdded;
    }

    /**
     * Returns null for an empty table, otherwise the minimum date. For dates 300, 100 and 200 it
     * returns 100; getLatestSubmittedDate returns 300 the same way.
     */
    private static Integer getEarliestSubmittedDate(Hashtable matches) {
        Integer integer;
        if (matches.size() == 0) {
            integer = null;
        } else {
            int earliest = Integer.MAX_VALUE;
            for (Enumeration iter = matches.elements(); iter.hasMoreElements(); ) {
                RemembersMatch match = (RemembersMatch) iter.nextElement();
                if (match.submissionDate < earliest)
                    earliest = match.submissionDate;
            }
            integer = new Integer(earliest);
        }
        return integer;
    }

    private static Integer getLatestSubmittedDate(Hashtable matches) {
        Integer integer;
        if (matches.size() == 0) {
            integer = null;
        } else {
            int latest = Integer.MIN_VALUE;
            for (Enumeration iter = matches.elements(); iter.hasMoreElements(); ) {
                RemembersMatch match = (RemembersMatch) iter.nextElement();
                if (match.submissionDate > latest)
                    latest = match.submissionDate;
            }
            integer = new Integer(latest);
        }
        return integer;
    }
    
    private static void trimPendingMatchesAndStore(Hashtable pendingMatches) {
        trimMatchesToMaximumAge(pendingMatches, MAXIMUM_PENDING_MATCHES_AGE);
        setPendingMatchesInDataStore(encodeStringOfMatches(pendingMatches));
    }

    private static void trimMatchesToMarkAsNewAndStore(Hashtable matchesToMarkAsNew) {
        trimMatchesToMaximumAge(matchesToMarkAsNew, MAXIMUM_MATCHES_TO_MARK_AS_NEW_AGE);
        setMatchesToMarkAsNewInDataStore(encodeStringOfMatches(matchesToMarkAsNew));
    }

    private static void trimMatchesToMaximumAge(Hashtable matches, int maximumAge) {
        // Current time in whole seconds, the same unit as submissionDate. The comparison is
        // strict, so a match exactly 259200 seconds (three days) old survives.
        int nowAsSubmittedDate = (int) (System.currentTimeMillis() / 1000);
        // Deletions are collected first and applied after the scan, so the table is not modified
        // while it is being enumerated.
        Vector matchesToDelete = new Vector();
        for (Enumeration elements = matches.elements(); elements.hasMoreElements(); ) {
            RemembersMatch match = (RemembersMatch) elements.nextElement();
            if ((nowAsSubmittedDate - match.submissionDate) > maximumAge)
                matchesToDelete.add(match);
        }
        for (Enumeration elements = matchesToDelete.elements(); elements.hasMoreElements(); ) {
            RemembersMatch match = (RemembersMatch) elements.nextElement();
            matches.remove(match.remembersId);
        }
    }

    /**
     * Immutable id and submission-date pair. toString produces the "id:seconds" form that
     * makeFromString parses back.
     */
    public static class RemembersMatch {
        private static final String FIELD_SEPARATOR = ":";
        public final String remembersId;
        public final int submissionDate;
        public String toString() { return remembersId + FIELD_SEPARATOR + submissionDate; }
        private RemembersMatch(String remembersId, int submissionDate) { this.remembersId = remembersId; this.submissionDate = submissionDate; }

        /**
         * Returns null unless the string has exactly two non-empty fields and the second parses as
         * an int. Fields are trimmed, so " abc : 123 " gives ("abc", 123). "abc:" gives one token
         * and "a:b:1" gives three, so both return null.
         */
        private static RemembersMatch makeFromString(String str) {
            RemembersMatch match = null;
            if (str == null) 
                return match;

            String[] fields = RemembersNotificationDataStore.split(str, FIELD_SEPARATOR);
            if (fields.length != 2)
                return match;

            String remembersId = fields[0].trim();
            if (remembersId.length() == 0)
                return match;

            String submittedDateString = fields[1].trim();
            if (submittedDateString.length() == 0)
                return match;

            int submissionDate;
            try {
                submissionDate = Integer.parseInt(submittedDateString);
            } catch (NumberFormatException e) {
                return match;
            }

            match = new RemembersMatch(remembersId, submissionDate);
            return match;
        }
    }

    /**
     * Splits str into tokens at any of the characters in delim, skipping empty tokens.
     */
    private static String[] split(String str, String delim) {
        Vector tokens = new Vector();
        StringTokenizer tokenizer = new StringTokenizer(str, delim, false);
        while (tokenizer.hasMoreTokens())
            tokens.add(tokenizer.nextToken());
        return (String[]) tokens.toArray(new String[tokens.size()]);
    }

}
