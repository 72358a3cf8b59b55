/*
 * Polls the service for completed Remembers items while pending matches exist, using the
 * platform's invokeLater to run a PollRunner. Adding a pending match schedules a run, and runs
 * start at most once per minute. Each run reads the stored pending matches and either polls,
 * reschedules itself, or stops. Polling stops when no match is pending or the latest one was
 * submitted more than ten minutes ago. Each started poll schedules the next run, and the returned
 * ids are moved to the mark-as-new set. A single static subscriber is told when new matches appear
 * or a marked match is deleted, and the start time of the last poll is the other shared state.
 */
package com.amazon.mShop.control.remembers;

import com.amazon.mShop.model.auth.User;
import com.amazon.mShop.platform.Platform;
import com.amazon.rio.j2me.client.services.ServiceCall;
import com.amazon.rio.j2me.client.services.mShop.RemembersCompletedItemIdsResponseListener;
import com.amazon.rio.j2me.client.services.mShop.RemembersItem;

import java.util.Hashtable;
import java.util.Vector;

public class RemembersNotificationPoller {
    public interface RemembersNotificationPollerSubscriber {
        public void onNewRemembersMatchesAdded();
        public void onNewRemembersMatchesDeleted();
    }

    /** How long to poll for after the last pending match has been submitted. */
    private static final long MAX_MILLIS_TO_POLL_FOR_AFTER_LAST_PENDING_MATCH = 600000L;

    /** The minimum time between polls. */
    private static final long MIN_INTER_POLL_MILLIS = 60000L;

    private static RemembersNotificationPollerSubscriber subscriber;
    /**
     * Zero means no poll has started yet, so the first check sees the last poll as long ago.
     */
    private static long lastPollBeganMillis = 0;

    //**********************************************************************************************
    //***** ENTRY/EXIT POINTS FOR SYSTEM
    //**********************************************************************************************
    public static void addPendingMatch(RemembersItem item) {
        // The match is stored first so the runner that is scheduled next finds it pending.
        RemembersNotificationDataStore.addPendingMatch(item);
        // Either delays for the rest of the one-minute gap or runs as soon as possible. Repeated
        // calls may queue several runners, and each one repeats the checks when it runs.
        if (!scheduleDelayedPollIfTooSoonSinceLast())
            scheduleNewPoll(0);
    }

    public static void deleteMatch(String remembersId) {
        // Notifies only when an entry was removed from the mark-as-new set.
        if (RemembersNotificationDataStore.deleteMatch(remembersId)) 
            notifySubscriberOfDelete();
    }

    public static void setSubscriber(RemembersNotificationPollerSubscriber newSubscriber) {
        subscriber = newSubscriber;
    }

    //**********************************************************************************************
    //***** NON-ENTRY METHODS FOR SYSTEM
    //**********************************************************************************************
    private static long millisSinceLastPollBegan() {
        long millisSinceLastPollBegan = System.currentTimeMillis() - lastPollBeganMillis;
        if (millisSinceLastPollBegan < 0)  // can occur if user turns system clock back in time
            millisSinceLastPollBegan = 0;
        return millisSinceLastPollBegan;
    }

    private static boolean scheduleDelayedPollIfTooSoonSinceLast() {
        boolean actionTaken;

        final long millisSinceLastPollBegan = millisSinceLastPollBegan();

        if (millisSinceLastPollBegan < MIN_INTER_POLL_MILLIS) {
            // Waits only for the rest of the minute. If the last poll began 20,000 ms ago, the
            // next run is scheduled in 40,000 ms.
            scheduleNewPoll(MIN_INTER_POLL_MILLIS - millisSinceLastPollBegan);
            actionTaken = true;
        } else {
            actionTaken = false;
        }

        return actionTaken;
    }

    private static boolean scheduleDelayedPollIfNotLoggedIn() {
        boolean actionTaken;

        if (!User.isLoggedIn()) {
            // Retries after a minute, and the login state is checked again on that run.
            scheduleNewPoll(MIN_INTER_POLL_MILLIS);
            actionTaken = true;
        } else {
            actionTaken = false;
        }

        return actionTaken;
    }

    private static void scheduleNewPoll(long delayMillis) {
        // A zero delay, as passed by addPendingMatch and startingPoll, runs the poller without a
        // delay.
        if (delayMillis > 0)
            Platform.Factory.getInstance().invokeLater(new PollRunner(), delayMillis);
        else
            Platform.Factory.getInstance().invokeLater(new PollRunner());
    }

    /**
     * Only the two delayed-poll outcomes schedule a new runner here. ACTION_NO_MORE_POLLS_NEEDED
     * ends the chain until another pending match is added.
     */
    private static int determinePollActionForPollRunner() {
        int action;

        Hashtable pendingMatches = RemembersNotificationDataStore.getPendingMatches();

        if (pendingMatches.size() == 0) {
            action = ACTION_NO_MORE_POLLS_NEEDED;
        }
        else {
            action = ACTION_GO_AHEAD_AND_POLL;

            Integer lastPendingMatchSubmittedAt = RemembersNotificationDataStore.getSubmittedDateOfLatestPendingMatch();
            // Submission dates are seconds, cast to long before multiplying by 1000 so the product
            // cannot overflow an int. A latest match submitted 11 minutes ago gives 660000 >
            // 600000, so polling stops.
            if (lastPendingMatchSubmittedAt == null
                    || System.currentTimeMillis() - (((long) lastPendingMatchSubmittedAt.intValue()) * 1000) > MAX_MILLIS_TO_POLL_FOR_AFTER_LAST_PENDING_MATCH) {
                action = ACTION_NO_MORE_POLLS_NEEDED;
            }

            // The minimum-gap check runs before the login check, so at most one of them schedules
            // a runner.
            if (action != ACTION_NO_MORE_POLLS_NEEDED && scheduleDelayedPollIfTooSoonSinceLast()) {
                action = ACTION_SCHEDULED_DELAYED_POLL_SINCE_TOO_SOON;
            } else if (action != ACTION_NO_MORE_POLLS_NEEDED && scheduleDelayedPollIfNotLoggedIn()) {
                action = ACTION_SCHEDULED_DELAYED_POLL_SINCE_NOT_LOGGED_IN;
            }
        }

        return action;
    }

    private static void startingPoll() {
        lastPollBeganMillis = System.currentTimeMillis();
        // lastPollBeganMillis was just set, so the gap check normally finds it too soon and
        // schedules the next run a full minute later. This keeps the chain going.
        if (!scheduleDelayedPollIfTooSoonSinceLast())
            scheduleNewPoll(0);
    }

    private static void notifySubscriberOfAdd() {
        if (subscriber != null)
            subscriber.onNewRemembersMatchesAdded();
    }

    private static void notifySubscriberOfDelete() {
        if (subscriber != null)
            subscriber.onNewRemembersMatchesDeleted();
    }

    /**
     * These values only tell run() which outcome occurred; only ACTION_GO_AHEAD_AND_POLL does any
     * work there.
     */
    static final int ACTION_GO_AHEAD_AND_POLL = 3;
    static final int ACTION_NO_MORE_POLLS_NEEDED = 2;
    static final int ACTION_SCHEDULED_DELAYED_POLL_SINCE_NOT_LOGGED_IN = 1;
    static final int ACTION_SCHEDULED_DELAYED_POLL_SINCE_TOO_SOON = 0;

    private static final class PollRunner implements RemembersCompletedItemIdsResponseListener, Runnable {
        public void run() {
            final int pollAction = determinePollActionForPollRunner();
            switch (pollAction) {
                case ACTION_SCHEDULED_DELAYED_POLL_SINCE_TOO_SOON:
                    break;
                case ACTION_SCHEDULED_DELAYED_POLL_SINCE_NOT_LOGGED_IN:
                    break;
                case ACTION_NO_MORE_POLLS_NEEDED:
                    break;
                case ACTION_GO_AHEAD_AND_POLL:
                    startingPoll();
                    // Requests from the earliest pending submission date so the response can cover
                    // every pending match.
                    final Integer earliestSubmittedDate = RemembersNotificationDataStore.getSubmittedDateOfEarliestPendingMatch();
                    if (earliestSubmittedDate != null)
                        Platform.Factory.getInstance().getMShopService().remembersCompletedItemIds(earliestSubmittedDate, this);
                    break;
            }
        }

        public void completed(final Vector value, ServiceCall sc) {
            // Each element is treated as a String id. The store update and notification are
            // deferred to a later invokeLater task.
            if (value != null && value.size() != 0) {
                final Platform platform = Platform.Factory.getInstance();
                platform.invokeLater(new Runnable() {
                    public void run() {
                        if (RemembersNotificationDataStore.markAllMatchesAsNew(value.elements()))
                            notifySubscriberOfAdd();
                    }
                });
            }
        }

        /**
         * Errors and cancellations are ignored; the run already scheduled by startingPoll polls
         * again.
         */
        public void error(Exception e, ServiceCall sc) {}
        public void cancelled(ServiceCall sc) {}
    }

}
