/*
 * Checks the Remembers settings screen from start to finish, and supplies helpers that the
 * Remembers flow test also calls: resetting static state, building one-colour JPEG photos and
 * completing a sign-in. The settings test signs in through the login activity that the view
 * starts. It then turns e-mail notification on, checks that an empty address is refused, saves a
 * new one, and opens a new settings view to read both values back. Both classes share one sandbox
 * and the controllers keep their state in statics, so that state must be reset before every test.
 */
package com.amazon.mShop.remembers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.amazon.mShop.android.AmazonActivity;
import com.amazon.mShop.android.R;
import com.amazon.mShop.android.ShopTestCase;
import com.amazon.mShop.android.account.LoginActivity;
import com.amazon.mShop.control.remembers.RemembersBadgeController;
import com.amazon.mShop.control.remembers.RemembersNotificationDataStore;
import com.amazon.mShop.control.remembers.RemembersNotificationPoller;
import com.amazon.mShop.control.remembers.RemembersSubmissionController;
import com.amazon.mShop.youraccount.RemembersSettingsView;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * Remembers settings, against the shop stand-in; the helpers serve RemembersFlowTest too. The
 * configuration is RemembersFlowTest's, so both run in one sandbox.
 */
@Config(instrumentedPackages = "com.amazon.mShop.control.remembers")
public class RemembersTest extends ShopTestCase {

    /**
     * Picture colours of two catalog products, and a colour far from every product's.
     */
    static final int KITE_KIT = 0xF9A825;
    static final int BLUE_GARDEN = 0x5C7CFA;
    static final int NO_PRODUCT = 0x00FF00;

    @Before
    public void startRemembersAfresh() {
        startAfresh();
    }

    /**
     * The state Remembers keeps in statics, as a new process has it: no submissions, no poll yet,
     * nothing cached from the last test's data store.
     */
    static void startAfresh() {
        RemembersSubmissionController.cancelSubmissions();
        // Both fields are set by name through reflection, so renaming lastPollBeganMillis or
        // cachedMatchesToMarkAsNew breaks this only at run time, with an error from
        // ReflectionHelpers, not at compile time.
        ReflectionHelpers.setStaticField(RemembersNotificationPoller.class, "lastPollBeganMillis", 0L);
        ReflectionHelpers.setStaticField(RemembersNotificationDataStore.class, "cachedMatchesToMarkAsNew", null);
        // A subscriber left by an earlier test would otherwise keep receiving badge counts;
        // RemembersFlowTest sets its own subscriber after this reset when it needs one.
        RemembersBadgeController.getInstance().setSubscriber(null);
    }

    /**
     * A camera photo of one colour.
     */
    static byte[] photo(int rgb) throws Exception {
        // The image is 64 by 48 pixels, each set to rgb; TYPE_INT_RGB ignores the top byte, so the
        // colour constants above need no alpha.
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 48; y++) {
            for (int x = 0; x < 64; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // JPEG is lossy, so a reader of these bytes sees colours close to rgb rather than always
        // exactly rgb.
        ImageIO.write(image, "jpeg", jpeg);
        return jpeg.toByteArray();
    }

    @Test
    public void settingsSignInThenSaveEmailNotificationAndReadItBack() throws Exception {
        // A plain AmazonActivity hosts the settings view, pushed onto its view stack, so the
        // settings are tested apart from the Remembers screen.
        AmazonActivity activity = Robolectric.buildActivity(AmazonActivity.class).setup().get();
        activity.pushView(new RemembersSettingsView(activity));
        // Signed out, the stand-in refuses the setting and the view asks for a sign-in.
        signInThroughLoginActivity(activity, "pat@example.com");
        RemembersSettingsView view = (RemembersSettingsView) activity.getCurrentView();
        final CompoundButton toggle = (CompoundButton) view.findViewById(R.id.remembers_settings_notify_toggle);
        EditText email = (EditText) view.findViewById(R.id.remembers_settings_email);
        // The test waits for the toggle to be enabled before reading it; unchecked with a disabled
        // address means notification is off, and the address is filled from the account that
        // signed in.
        waitFor(() -> toggle.isEnabled());
        assertFalse(toggle.isChecked());
        assertFalse(email.isEnabled());
        assertEquals("pat@example.com", email.getText().toString());

        // Turning notification on runs a task with a progress dialog, and the address becomes
        // editable only after that task ends.
        toggle.performClick();
        waitForTaskToEnd();
        assertTrue(email.isEnabled());
        // An empty address is refused on Done with an error on the field; setting a new address
        // leaves no error, as the next assertion expects.
        email.setText("");
        view.findViewById(R.id.remembers_settings_done_button).performClick();
        assertNotNull(email.getError());
        email.setText("pat.alerts@example.com");
        assertNull(email.getError());
        view.findViewById(R.id.remembers_settings_done_button).performClick();
        waitForTaskToEnd();

        // Popping the view and pushing a new one makes the settings load again, so the checks
        // below read what was saved, not what the old view held.
        activity.popView();
        activity.pushView(new RemembersSettingsView(activity));
        view = (RemembersSettingsView) activity.getCurrentView();
        final CompoundButton reread = (CompoundButton) view.findViewById(R.id.remembers_settings_notify_toggle);
        waitFor(() -> reread.isEnabled());
        assertTrue(reread.isChecked());
        assertEquals("pat.alerts@example.com",
                ((TextView) view.findViewById(R.id.remembers_settings_email)).getText().toString());
    }

    /**
     * Completes the sign-in that activity has just started.
     */
    static void signInThroughLoginActivity(AmazonActivity activity, String email) throws Exception {
        // Peeking leaves the intent queued; the wait ends only when the next queued start is the
        // login activity, so an unrelated start queued ahead of it would keep the wait from
        // ending.
        waitFor(() -> {
            Intent next = shadowOf(activity).peekNextStartedActivity();
            return next != null && LoginActivity.class.getName().equals(next.getComponent().getClassName());
        });
        // The login activity is built from the very intent the caller started, and that intent is
        // taken off the queue here, so later checks of started activities see only the starts that
        // come after it.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(activity).getNextStartedActivity())
                .setup().get();
        ((EditText) login.findViewById(R.id.login_email)).setText(email);
        ((EditText) login.findViewById(R.id.login_password)).setText("secret");
        login.findViewById(R.id.login_sign_in_button).performClick();
        // The helper returns once the login activity is finishing, without resuming the activity
        // that asked for the sign-in; that is left to the caller.
        waitFor(() -> login.isFinishing());
    }

    /**
     * Waits for the progress dialog of the last task to close.
     */
    private static void waitForTaskToEnd() throws Exception {
        // The latest dialog must already be showing at this call, so the call has to follow
        // straight after the action that starts the task; if the task ended first, the assertion
        // fails.
        final Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        waitFor(() -> !dialog.isShowing());
    }
}
