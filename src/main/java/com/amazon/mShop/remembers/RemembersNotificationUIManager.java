/*
 * Shows, updates and cancels one status-bar notification for the number of new Remembers matches,
 * and builds the badged menu icon for that number. The static sNotification holder keeps the live
 * notification between calls, and null means nothing is posted. createOrUpdateNotification creates
 * the holder on the first positive count and posts it, or asks the holder to refresh and posts
 * only when the count rose. A zero or negative count cancels the notification and drops the
 * holder. getRemembersMenuIcon reads its count from RemembersNotificationDataStore instead of from
 * the holder.
 */
package com.amazon.mShop.remembers;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.drawable.Drawable;

import com.amazon.mShop.android.R;
import com.amazon.mShop.android.util.UIUtils;
import com.amazon.mShop.control.remembers.RemembersNotificationDataStore;
import com.amazon.mShop.model.auth.User;

/**
 * The RemembersNotificationUIManager is responsbile for managing the UI representation
 * of news Remembers notifications.
 */
public class RemembersNotificationUIManager {


    /**
     * Example trace: counts 3, 5, 4. On 3 a new holder is built and posted; on 5
     * updateNotification returns true and it is posted again; on 4 the holder's Notification is
     * changed but returns false, so notify is not called and the posted notification still shows
     * 5.
     */
    public static void createOrUpdateNotification(Context context,
            int remembersMatchesCount) {

        // Zero and negative counts both mean there are no matches, so they take the same path as
        // an explicit clear.
        if (remembersMatchesCount <= 0) {
            clearNotification(context);
        } else {

            boolean doNotify = false;
            if (sNotification == null) {
                // No existing notification
                sNotification = new RemembersNotificationHolder(context,
                        remembersMatchesCount);
                doNotify = true;
            } else {
                // trigger a notification if the count has increased
                doNotify = sNotification.updateNotification(context,
                        remembersMatchesCount);
            }

            if (doNotify) {
                // there was a change in the notification
                NotificationManager notificationManager = (NotificationManager) context
                        .getSystemService(android.content.Context.NOTIFICATION_SERVICE);
                // The holder's id is used here so that clearNotification cancels the same entry.
                notificationManager.notify(sNotification.mNotificationId,
                        sNotification.mNotification);
            }
        }
    }

    /**
     * Does nothing if this class has no notification posted. Nulling the holder makes the next
     * positive count build a new holder and always post it.
     */
    public static void clearNotification(Context context) {
        if (sNotification != null) {
            NotificationManager notificationManager = (NotificationManager) context
                    .getSystemService(android.content.Context.NOTIFICATION_SERVICE);
            notificationManager.cancel(sNotification.mNotificationId);
            sNotification = null;
        }
    }

    /**
     * Gets the menu icon for Remembers to show within an activity group such as Search activity
     * group.
     * 
     * @param context the current context
     * @return the Drawable for the remembers menu item.
     */
    public static Drawable getRemembersMenuIcon(Context context) {
        // When logged out the count stays 0 and the data store is not read.
        int remembersMatchesCount = 0;
        if (User.isLoggedIn()) {
            remembersMatchesCount = RemembersNotificationDataStore.getMatchesToMarkAsNew().size();
        }

        return UIUtils.badgedIconForCount(context, REMEMBERS_ICON_RES_ID_FOR_COUNT,
                REMEMBERS_ICON_RES_ID_FOR_COUNT_PLUS, remembersMatchesCount);
    }

    /**
     * Eleven drawables, positions 0 to 10. They are passed together with the plus icon and the
     * count to UIUtils.badgedIconForCount.
     */
    private static final int[] REMEMBERS_ICON_RES_ID_FOR_COUNT = new int[] {
            R.drawable.android_menu_remembers, R.drawable.android_menu_remembers_new_1,
            R.drawable.android_menu_remembers_new_2, R.drawable.android_menu_remembers_new_3,
            R.drawable.android_menu_remembers_new_4, R.drawable.android_menu_remembers_new_5,
            R.drawable.android_menu_remembers_new_6, R.drawable.android_menu_remembers_new_7,
            R.drawable.android_menu_remembers_new_8, R.drawable.android_menu_remembers_new_9,
            R.drawable.android_menu_remembers_new_10,
    };
    private static final int REMEMBERS_ICON_RES_ID_FOR_COUNT_PLUS = R.drawable.android_menu_remembers_new_10plus;

    /**
     * The one shared holder, kept across calls because it is static.
     */
    private static RemembersNotificationHolder sNotification = null;

    /**
     * Owns the Notification object and the strings it shows, which are loaded once from the
     * context given to the constructor.
     */
    private static final class RemembersNotificationHolder {
        /**
         * Returned by getNextNotificationId. No code here changes it, so each holder gets id 1.
         */
        private static int sNotificationIdToUse = 1;

        /**
         * Compared by reference, so a new context forces the PendingIntent and event info to be
         * rebuilt even when the count is unchanged.
         */
        private Context mLastContextUpdatedWith = null;
        public final Notification mNotification;
        public final int mNotificationId;
        private final String mTickerText;
        private final String mContentTitle;
        private final String mContentTextFormat;

        RemembersNotificationHolder(Context context, int remembersMatchesCount) {
            mTickerText = context.getString(R.string.remembers_notification_ticker_text);
            mContentTitle = context.getString(R.string.remembers_notification_content_title);
            mContentTextFormat = context
                    .getString(R.string.remembers_notification_content_text_format);

            mNotification = new Notification(R.drawable.remembers_notification, mTickerText,
                    System.currentTimeMillis());
            // With auto-cancel set, tapping the notification removes it.
            mNotification.flags |= Notification.FLAG_AUTO_CANCEL;
            // This first update always runs, because mLastContextUpdatedWith is still null. Its
            // return value is ignored because the caller posts a new holder regardless.
            updateNotification(context, remembersMatchesCount);
            mNotificationId = getNextNotificationId();
        }

        /**
         * Update the notification.
         * 
         * @param context the current context to use for updating the notification
         * @param newNumber the new number to show
         * @return true if the new number is greater than the number current shown
         */
        public final boolean updateNotification(Context context, int newNumber) {

            boolean didIncrease = false;
            // Example: 5 is shown and 5 arrives with the same context, so nothing changes and
            // false is returned. The same 5 with a new context rebuilds the notification but still
            // returns false.
            if ((context != mLastContextUpdatedWith) || newNumber != mNotification.number) {
                // update notification

                didIncrease = (newNumber > mNotification.number);

                mNotification.number = newNumber;
                // The new count is inserted into the content text format loaded in the
                // constructor.
                CharSequence contentText = String.format(mContentTextFormat, mNotification.number);

                // Refreshes the timestamp on every real change, not only on increases.
                mNotification.when = System.currentTimeMillis();

                // Create the PendingIntent to handle the hit on the notification
                PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
                        RemembersActivity.makeIntentForNotification(context), 0);

                mNotification.setLatestEventInfo(context, mContentTitle, contentText, contentIntent);

                mLastContextUpdatedWith = context;
            }

             // Only an increase returns true, so decreases never make the caller re-post.
             return didIncrease;
        }

        private static int getNextNotificationId() {
            return sNotificationIdToUse;
        }
    }
}
