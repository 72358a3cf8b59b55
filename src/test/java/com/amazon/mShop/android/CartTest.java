/*
 * Drives the cart screen under Robolectric. Items are added through the shared CartController, and
 * the CartActivity rows and subtotal are checked as a quantity changes and a row is removed. Then
 * a signed-out checkout passes through sign-in and completes with CheckoutTest's helpers. Service
 * calls answer asynchronously, so each check first waits with waitFor for the screen or the
 * controller to settle. The test ends by restarting the cart screen to show it is empty once the
 * order is placed.
 */
package com.amazon.mShop.android;

import static com.amazon.mShop.android.CheckoutTest.checkOutAsNewUser;
import static com.amazon.mShop.android.CheckoutTest.next;
import static com.amazon.mShop.android.CheckoutTest.string;
import static com.amazon.mShop.android.CheckoutTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.amazon.mShop.android.account.LoginActivity;
import com.amazon.mShop.android.cart.CartActivity;
import com.amazon.mShop.android.opl.PurchaseActivity;
import com.amazon.mShop.control.cart.CartController;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * The cart screen against the shop stand-in: its items, quantities and subtotal, and its checkout.
 */
public class CartTest extends ShopTestCase {

    /**
     * Adds one offer, then blocks until the controller has no call in flight, so the next add or
     * the screen that opens next already sees the item.
     */
    private static void add(final CartController cart, String asin, String offerId) throws Exception {
        cart.addToCart(asin, offerId, null, null, null, "", null);
        waitFor(() -> !cart.hasServiceCallRunning());
    }

    /**
     * Reads the text of the TextView with the given id in the activity's layout.
     */
    private static String text(CartActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void cartChangesAndChecksOutAfterSigningIn() throws Exception {
        // The controller is a shared instance, so the later checks of its total quantity see the
        // same cart the screen shows.
        final CartController cart = CartController.getInstance();
        // The Quiet Garden at its deal's price
        add(cart, "B000000101", "deal-DD-2");
        add(cart, "B000000103", "offer-B000000103");
        ActivityController<CartActivity> controller = Robolectric.buildActivity(CartActivity.class).setup();
        final CartActivity activity = controller.get();
        final LinearLayout items = (LinearLayout) activity.findViewById(R.id.cart_items);
        // The rows fill in after the cart call answers, so the test waits for both rows before
        // reading the subtotal. The later steps put the second item at 15.00, so 11.99 + 15.00 =
        // 26.99.
        waitFor(() -> items.getChildCount() == 2);
        assertEquals("Subtotal (2 items): $26.99", text(activity, R.id.cart_subtotal));
        assertEquals("Cooking with Five Things",
                ((TextView) items.getChildAt(1).findViewById(R.id.cart_item_title)).getText().toString());

        ((Spinner) items.getChildAt(0).findViewById(R.id.cart_item_quantity)).setSelection(2);
        // Spinner index 2 sets the first row to quantity 3, so 3 × 11.99 + 15.00 = 50.97 over 4
        // items.
        waitFor(() -> text(activity, R.id.cart_subtotal).equals("Subtotal (4 items): $50.97"));
        // Removing the second row leaves three copies of the first row's item: 3 × 11.99 = 35.97.
        items.getChildAt(1).findViewById(R.id.cart_item_remove).performClick();
        waitFor(() -> items.getChildCount() == 1);
        assertEquals("Subtotal (3 items): $35.97", text(activity, R.id.cart_subtotal));
        assertEquals(3, cart.getCartTotalQuantity());

        // Signed out, the checkout has the user sign in, then goes on with the same cart.
        activity.findViewById(R.id.cart_proceed_to_checkout_button).performClick();
        // The checkout is built from the intent the cart screen started, so it receives whatever
        // the cart screen passed on.
        final PurchaseActivity checkout = Robolectric.buildActivity(PurchaseActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        // The signed-out checkout starts the sign-in screen by itself; the wait holds until that
        // intent exists.
        waitFor(() -> shadowOf(checkout).peekNextStartedActivity() != null);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                shadowOf(checkout).getNextStartedActivity()).setup().get();
        ((EditText) login.findViewById(R.id.login_email)).setText("dee@example.com");
        ((EditText) login.findViewById(R.id.login_password)).setText("secret");
        // After sign-in the checkout moves on to its first step, which checkOutAsNewUser waits
        // for.
        login.findViewById(R.id.login_sign_in_button).performClick();

        // 3 x 11.99 and two-day shipping at 9.99
        checkOutAsNewUser(checkout, "$45.96");
        // The review shows the one line with its quantity, title and unit price.
        assertTrue(texts(checkout), texts(checkout).contains("3 × The Quiet Garden, $11.99"));
        next(checkout);
        waitFor(() -> texts(checkout).contains(string(R.string.opl_confirmation_title)));
        assertTrue(texts(checkout), texts(checkout).contains("Order number: 002-0000001"));
        // A placed order leaves the controller's cart empty.
        assertEquals(0, cart.getCartTotalQuantity());

        // Cycling the screen through pause, stop and restart makes it show the cart again; the
        // wait holds until the subtotal shows the empty-cart text.
        controller.pause().stop().restart().start().resume();
        waitFor(() -> text(activity, R.id.cart_subtotal).equals(string(R.string.cart_empty)));
        assertEquals(0, items.getChildCount());
    }
}
