/*
 * Holds shared checkout helpers and tests that drive PurchaseActivity step by step under
 * Robolectric. Each step is the activity's current view. The helpers find widgets by walking the
 * view tree, fill EditTexts in tree order, press the step button and then wait for the next step's
 * title, because each step arrives after an asynchronous call. checkOutAsNewUser chains
 * enterNewAddress and payAndShip from the address step to the review, and CartTest reuses these
 * static helpers. The tests cover refused entries, claim codes and gift wrap on the review, and
 * the province, city and district pickers of an address form.
 */
package com.amazon.mShop.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.amazon.mShop.android.opl.PurchaseActivity;
import com.amazon.mShop.control.account.OneClickController;
import com.amazon.mShop.details.ProductDetailsActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The checkout as the app runs it: PurchaseActivity follows PurchaseController's steps against the
 * shop stand-in, which computes the totals and records the order.
 */
public class CheckoutTest extends ShopTestCase {

    /**
     * Resolves a string resource through the running test application, so expected texts match
     * what the screens show.
     */
    static String string(int resId) {
        return RuntimeEnvironment.getApplication().getString(resId);
    }

    /**
     * Reads the title text of the step that the activity's current view now shows.
     */
    static String title(AmazonActivity activity) {
        return ((TextView) activity.getCurrentView().findViewById(R.id.opl_step_title)).getText().toString();
    }

    static void waitForStep(final AmazonActivity activity, final int titleResId) throws Exception {
        // The null check comes first because the current view may not exist until the first step
        // has loaded.
        waitFor(() -> activity.getCurrentView() != null && title(activity).equals(string(titleResId)));
    }

    /**
     * Collects root and each descendant of the given type, depth-first in child order. Index 0 is
     * therefore the first such widget in layout order, and fill and the tests rely on this to
     * address fields by position.
     */
    static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> found = new ArrayList<T>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    /**
     * The step's texts, one a line.
     */
    static String texts(AmazonActivity activity) {
        StringBuilder text = new StringBuilder();
        for (TextView view : views(activity.getCurrentView(), TextView.class)) {
            // Each view's text is followed by a newline, so a failed assertion prints one view per
            // line.
            text.append(view.getText()).append('\n');
        }
        return text.toString();
    }

    /**
     * The i-th value goes to the i-th EditText in layout order, and an empty string clears that
     * field. Fields past the last value keep their text, and more values than fields throws
     * IndexOutOfBoundsException.
     */
    static void fill(AmazonActivity activity, String... values) {
        List<EditText> fields = views(activity.getCurrentView(), EditText.class);
        for (int i = 0; i < values.length; i++) {
            fields.get(i).setText(values[i]);
        }
    }

    static void next(AmazonActivity activity) {
        // Presses the step's main button, the one the tests use to move on to the next step.
        activity.getCurrentView().findViewById(R.id.opl_step_button).performClick();
    }

    /**
     * Clicks the button of the step body that shows the text.
     */
    static void choose(AmazonActivity activity, String text) {
        for (TextView view : views(activity.getCurrentView(), TextView.class)) {
            // Only a clickable view counts, so a plain label with the same text is passed over.
            // The first match in layout order wins.
            if (view.getText().toString().contains(text) && view.isClickable()) {
                view.performClick();
                return;
            }
        }
        // Reached only when no clickable view on the step contains the text.
        throw new AssertionError("no choice " + text);
    }

    /**
     * From the first step to the review, as a user with no saved address or card: the steps come
     * in getNextOPLStep's order, and the total is the stand-in's.
     */
    static void checkOutAsNewUser(AmazonActivity activity, String expectedTotal) throws Exception {
        enterNewAddress(activity);
        payAndShip(activity, expectedTotal);
    }

    /**
     * From the new address step to the new card step.
     */
    static void enterNewAddress(AmazonActivity activity) throws Exception {
        waitForStep(activity, R.string.opl_new_shipping_address_title);
        // The values fill name, street, a blank second line, city, state and ZIP in the form's
        // field order.
        fill(activity, "Ann Marsh", "1 Main St", "", "Springfield", "IL", "62701");
        next(activity);
        // The step between the address and the card needs only its button to pass.
        waitForStep(activity, R.string.opl_why_reenter_payment_title);
        next(activity);
        waitForStep(activity, R.string.opl_new_card_title);
    }

    /**
     * From the new card step to the review, with two-day shipping.
     */
    static void payAndShip(AmazonActivity activity, String expectedTotal) throws Exception {
        // The name and a card number that the card step accepts. The first test shows that a
        // number differing in its last digit is refused.
        fill(activity, "Ann Marsh", "4111111111111111");
        next(activity);
        waitForStep(activity, R.string.opl_billing_address_selection_title);
        // The billing address is chosen by clicking the entry that shows the street just entered.
        choose(activity, "1 Main St");
        waitForStep(activity, R.string.opl_shipping_speed_title);
        // The first radio group on the step holds the shipping speeds; its second button is the
        // two-day option that the review then names.
        RadioGroup speeds = views(activity.getCurrentView(), RadioGroup.class).get(0);
        ((RadioButton) speeds.getChildAt(1)).setChecked(true);
        next(activity);
        waitForStep(activity, R.string.opl_review_title);
        assertTrue(texts(activity), texts(activity).contains("Two-Day Shipping"));
        assertTrue(texts(activity), texts(activity).contains("Order total: " + expectedTotal));
    }

    /**
     * Taps Buy now on the product's page; returns the checkout the tap starts.
     */
    static PurchaseActivity buyNow(String asin) throws Exception {
        // Opens the product page through ProductDetailsTest, then builds the checkout from the
        // intent that the Buy now button started.
        ProductDetailsActivity page = ProductDetailsTest.open(asin).get();
        page.findViewById(R.id.buy_box_buy_now_button).performClick();
        return Robolectric.buildActivity(PurchaseActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
    }

    @Test
    public void buyNowRefusesBadEntriesThenOrdersAndTurnsOnOneClick() throws Exception {
        signIn("ann@example.com");
        PurchaseActivity activity = buyNow("B000000101");

        // A blank field is refused, and so is a card number that is not valid.
        waitForStep(activity, R.string.opl_new_shipping_address_title);
        // The first field, the name, is left blank, so the step must stay where it is and mark
        // that field with the required-field error.
        fill(activity, "", "1 Main St", "", "Springfield", "IL", "62701");
        next(activity);
        assertEquals(string(R.string.opl_field_required), views(activity.getCurrentView(), EditText.class).get(0).getError());
        assertEquals(string(R.string.opl_new_shipping_address_title), title(activity));
        // Once the refusal is checked, enterNewAddress fills the whole form again and goes on to
        // the card step.
        enterNewAddress(activity);
        // This number is refused, and the error lands on the second field, which holds the card
        // number.
        fill(activity, "Ann Marsh", "4111111111111112");
        next(activity);
        assertEquals(string(R.string.opl_card_number_invalid), views(activity.getCurrentView(), EditText.class).get(1).getError());
        // 12.99 and two-day shipping at 9.99
        payAndShip(activity, "$22.98");
        // 12.99 + 9.99 = 22.98, the total payAndShip checked.
        assertTrue(texts(activity), texts(activity).contains("1 × The Quiet Garden, $12.99"));
        // 1-Click activation is still pending before the order. After the confirmation the same
        // check must be false, which shows the order turned 1-Click on.
        assertTrue(OneClickController.shouldAttempAutoActivationOnConfirmPurchase());
        next(activity);
        waitFor(() -> texts(activity).contains(string(R.string.opl_confirmation_title)));
        assertTrue(texts(activity), texts(activity).contains("Order number: 002-0000001"));
        assertTrue(texts(activity), texts(activity).contains("1-Click ordering is now on"));
        assertFalse(OneClickController.shouldAttempAutoActivationOnConfirmPurchase());
    }

    @Test
    public void reviewAppliesClaimCodesAndGiftWrapToTheTotal() throws Exception {
        signIn("bo@example.com");
        PurchaseActivity activity = buyNow("B000000102");
        // 24.50 and 9.99
        checkOutAsNewUser(activity, "$34.49");

        List<EditText> fields = views(activity.getCurrentView(), EditText.class);
        // The claim code box is the last EditText on the review step.
        fields.get(fields.size() - 1).setText("NOSUCHCODE");
        choose(activity, string(R.string.opl_claim_code_apply));
        // An unknown code leaves the review in place and disables the place-order button.
        waitFor(() -> texts(activity).contains("The claim code NOSUCHCODE is not valid"));
        assertEquals(string(R.string.opl_review_title), title(activity));
        assertFalse(activity.getCurrentView().findViewById(R.id.opl_step_button).isEnabled());

        fields = views(activity.getCurrentView(), EditText.class);
        // The second code is accepted and takes 10.00 off: 34.49 − 10.00 = 24.49, and the button
        // is enabled again.
        fields.get(fields.size() - 1).setText("welcome10");
        choose(activity, string(R.string.opl_claim_code_apply));
        waitFor(() -> texts(activity).contains("Order total: $24.49"));
        assertTrue(activity.getCurrentView().findViewById(R.id.opl_step_button).isEnabled());

        // gift wrap at 3.99
        views(activity.getCurrentView(), Spinner.class).get(0).setSelection(1);
        choose(activity, string(R.string.opl_gift_options_save));
        // Saving the gift options with the spinner's second entry adds the wrap: 24.49 + 3.99 =
        // 28.48.
        waitFor(() -> texts(activity).contains("Order total: $28.48"));
        assertTrue(texts(activity), texts(activity).contains("Gift wrap: $3.99"));
    }

    /**
     * Waits for the list dialog offering exactly the choices, then picks the choice.
     */
    private static void pick(String choice, String... choices) throws Exception {
        // The wait compares the whole list in order, so it passes only once the latest dialog
        // offers exactly these choices. indexOf then turns the chosen text into the position of
        // the item to click.
        waitFor(() -> offered().equals(Arrays.asList(choices)));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(offered().indexOf(choice));
    }

    private static List<String> offered() {
        List<String> offered = new ArrayList<String>();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // With no dialog yet, or a dialog without items, the list is empty, so the wait in pick
        // keeps polling.
        if (dialog != null && shadowOf(dialog).getItems() != null) {
            for (CharSequence item : shadowOf(dialog).getItems()) {
                offered.add(item.toString());
            }
        }
        return offered;
    }

    @Test
    public void chineseAddressFormPicksProvinceCityAndDistrict() throws Exception {
        signIn("li@example.com");
        final PurchaseActivity activity = buyNow("B000000101");
        waitForStep(activity, R.string.opl_new_shipping_address_title);
        // The seventh field takes the country code. City and state stay blank for the pickers to
        // fill, with the ZIP before the country.
        fill(activity, "Li Wei", "1 Zhongshan Rd", "", "", "", "510000", "CN");
        // Each pick opens the next list: first the provinces, then that province's cities, then
        // that city's districts.
        choose(activity, string(R.string.opl_address_pick_province));
        pick("Guangdong", "Beijing", "Guangdong", "Zhejiang");
        pick("Guangzhou", "Guangzhou", "Shenzhen");
        pick("Yuexiu", "Tianhe", "Yuexiu");
        List<EditText> fields = views(activity.getCurrentView(), EditText.class);
        // The picks write the city into the fourth field and the province into the fifth, which
        // are the city and state positions of the form.
        assertEquals("Guangzhou", fields.get(3).getText().toString());
        assertEquals("Guangdong", fields.get(4).getText().toString());
        // With the address now complete, the step moves on.
        next(activity);
        waitForStep(activity, R.string.opl_why_reenter_payment_title);
    }
}
