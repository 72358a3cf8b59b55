package com.amazon.mShop.remembers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.amazon.mShop.android.R;
import com.amazon.mShop.android.ShopTestCase;
import com.amazon.mShop.control.remembers.RemembersBadgeController;

import java.net.URI;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import shopstub.ShopServer;

/**
 * The Remembers screen from its start, against the shop stand-in: sign-in, photos taken and
 * submitted, matches after the poll with a notification and the menu badge, a match's product,
 * delete and bad match, and a photo sent again after a sign-in. The camera is a device: the test
 * hands in its JPEGs. The poller's clock (System.currentTimeMillis in control.remembers) follows
 * Robolectric's looper clock, so the test lets the minute between polls pass.
 */
@Config(instrumentedPackages = "com.amazon.mShop.control.remembers")
public class RemembersFlowTest extends ShopTestCase {

    @Before
    public void startRemembersAfresh() {
        RemembersTest.startAfresh();
    }

    @Test
    public void getStartedThenPhotosBecomeMatchesToOpenDeleteAndReport() throws Exception {
        // A call cancelled while it runs ends quietly: its worker thread throws nothing.
        final Throwable[] thrown = { null };
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> thrown[0] = e);
        ActivityController<RemembersActivity> controller = Robolectric.buildActivity(RemembersActivity.class).setup();
        RemembersActivity activity = controller.get();
        assertTrue(activity.getCurrentView() instanceof RemembersGetStartedView);
        activity.getCurrentView().findViewById(R.id.remembers_get_started_sign_in).performClick();
        controller.pause().stop();
        RemembersTest.signInThroughLoginActivity(activity, "pat@example.com");
        controller.restart().start().resume();
        assertTrue(activity.getCurrentView() instanceof RemembersListView);
        final ListView list = (ListView) activity.findViewById(R.id.remembers_list_view);

        // The footers: how it works, and feedback by e-mail.
        tap(footer(list, 1).findViewById(R.id.remembers_list_view_what_happens_footer_button));
        assertTrue(activity.getCurrentView() instanceof RemembersWhatHappensView);
        activity.popView();
        tap(footer(list, 2).findViewById(R.id.remembers_list_view_send_feedback_footer_button));
        Intent email = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Remembers feedback", email.getStringExtra(Intent.EXTRA_SUBJECT));

        // The first photo is taken again before it is sent.
        activity.findViewById(R.id.rememembers_list_take_photo).performClick();
        takePhoto(activity, RemembersTest.NO_PRODUCT);
        submitPhoto(activity, R.id.remembers_photo_submit_retake);
        for (int colour : new int[] { RemembersTest.KITE_KIT, RemembersTest.BLUE_GARDEN, RemembersTest.NO_PRODUCT }) {
            if (colour != RemembersTest.KITE_KIT) {
                activity.findViewById(R.id.rememembers_list_take_photo).performClick();
            }
            takePhoto(activity, colour);
            submitPhoto(activity, R.id.remembers_photo_submit_submit);
            assertEquals("Sending photo…", rows(list).split("\n")[0]);
            waitFor(() -> !rows(list).contains("Sending"));
        }
        waitFor(() -> rows(list).equals("Looking for a match\nLooking for a match\nLooking for a match"));

        // A minute on, the poll finds the two matches: a notification, the badge and new rows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        waitFor(() -> shadowOf(notifications).size() == 1);
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("2 new matches", shadowOf(notification).getContentText().toString());
        assertEquals(RemembersActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        assertEquals(R.drawable.android_menu_remembers_new_2,
                shadowOf(RemembersNotificationUIManager.getRemembersMenuIcon(activity)).getCreatedFromResId());
        // The home page's badge, fed from the home call, clears when the list is shown again.
        final int[] badge = { -1 };
        RemembersBadgeController.getInstance().setSubscriber(count -> badge[0] = count);
        RemembersBadgeController.getInstance().onRemembersUpdatedItemsCountReceivedFromHomeCall(2);
        assertEquals(2, badge[0]);
        controller.newIntent(shadowOf(notification.contentIntent).getSavedIntent());
        waitFor(() -> rows(list).equals("No match found\nMatch found Blue Garden $21.00 new\nMatch found Kite Kit $11.00 new"));
        assertEquals(0, badge[0]);

        // The match opens its product and is no longer new.
        View blueGarden = row(list, 1);
        list.performItemClick(blueGarden, 1, 1);
        assertEquals("Blue Garden", activity.getTitle().toString());
        assertEquals(View.INVISIBLE, blueGarden.findViewById(R.id.remembers_item_row_newness).getVisibility());
        assertEquals(R.drawable.android_menu_remembers_new_1,
                shadowOf(RemembersNotificationUIManager.getRemembersMenuIcon(activity)).getCreatedFromResId());
        activity.popView();

        // Delete the Kite Kit, then report the Blue Garden as a bad match.
        moreOptions(list, 2, 1);
        waitFor(() -> rows(list).equals("No match found\nMatch found Blue Garden $21.00"));
        moreOptions(list, 1, 2);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        controller.pause().stop().restart().start().resume();
        waitFor(() -> rows(list).equals("No match found\nNot a match Blue Garden"));
        Thread.setDefaultUncaughtExceptionHandler(null);
        assertNull(thrown[0]);
    }

    @Test
    public void aPhotoRefusedForWantOfASignInIsSentAgainAfterOne() throws Exception {
        ActivityController<RemembersActivity> controller = Robolectric.buildActivity(RemembersActivity.class).setup();
        RemembersActivity activity = controller.get();
        activity.getCurrentView().findViewById(R.id.remembers_get_started_sign_in).performClick();
        controller.pause().stop();
        RemembersTest.signInThroughLoginActivity(activity, "pat@example.com");
        controller.restart().start().resume();
        final ListView list = (ListView) activity.findViewById(R.id.remembers_list_view);

        // The stand-in starts again and has forgotten the session, so it refuses the photo.
        int port = URI.create(server.getUrl()).getPort();
        server.stop();
        server = ShopServer.start(port);
        activity.findViewById(R.id.rememembers_list_take_photo).performClick();
        takePhoto(activity, RemembersTest.KITE_KIT);
        submitPhoto(activity, R.id.remembers_photo_submit_submit);
        RemembersTest.signInThroughLoginActivity(activity, "pat@example.com");
        waitFor(() -> rows(list).equals("Looking for a match"));
    }

    /**
     * The capture activity the list started takes a photo of one colour.
     */
    private static void takePhoto(RemembersActivity activity, int rgb) throws Exception {
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        PhotoCaptureActivity capture = Robolectric.buildActivity(PhotoCaptureActivity.class, started.intent).setup().get();
        capture.handlePhotoTaken(RemembersTest.photo(rgb), OrientationEventListener.ORIENTATION_UNKNOWN);
        assertTrue(capture.isFinishing());
        shadowOf(activity).receiveResult(started.intent, shadowOf(capture).getResultCode(), null);
    }

    /**
     * The submit activity shows the photo; the test presses submit or retake.
     */
    private static void submitPhoto(RemembersActivity activity, int buttonId) {
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        PhotoSubmitActivity submit = Robolectric.buildActivity(PhotoSubmitActivity.class, started.intent).setup().get();
        submit.findViewById(buttonId).performClick();
        assertTrue(submit.isFinishing());
        shadowOf(activity).receiveResult(started.intent, shadowOf(submit).getResultCode(), null);
    }

    /**
     * Long-presses a row and picks an item of its options.
     */
    private static void moreOptions(ListView list, int position, int option) {
        View row = row(list, position);
        list.getOnItemLongClickListener().onItemLongClick(list, row, position, position);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(option);
    }

    /**
     * The end of a tap: the footers act on it in touch mode, where they ignore clicks.
     */
    private static void tap(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    /**
     * The list's footers, 0 to 2: get started, what happens, send feedback.
     */
    private static View footer(ListView list, int index) {
        return list.getAdapter().getView(list.getAdapter().getCount() - 3 + index, null, list);
    }

    private static View row(ListView list, int position) {
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getView(position, null, list);
    }

    /**
     * Each row's status, then a match's title, price and "new" marker.
     */
    private static String rows(ListView list) {
        StringBuilder s = new StringBuilder();
        int count = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
        for (int i = 0; i < count; i++) {
            View row = row(list, i);
            s.append(i == 0 ? "" : "\n");
            TextView status = (TextView) row.findViewById(R.id.remembers_item_row_status);
            if (status == null) {
                s.append(((TextView) row.findViewById(R.id.remembers_submission_row_status)).getText());
                continue;
            }
            s.append(status.getText());
            for (int id : new int[] { R.id.remembers_item_row_message, R.id.remembers_item_row_price }) {
                TextView text = (TextView) row.findViewById(id);
                if (text.getVisibility() == View.VISIBLE) {
                    s.append(' ').append(text.getText());
                }
            }
            if (row.findViewById(R.id.remembers_item_row_newness).getVisibility() == View.VISIBLE) {
                s.append(" new");
            }
        }
        return s.toString();
    }
}
