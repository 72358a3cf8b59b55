/*
 * Tests the product page opened from an ASIN link, its wish-list button when signed out, its
 * reviews, offers and seller-feedback lists, and the EULA dialog's accept and decline paths.
 * open() builds the page from a link, accepts the EULA and waits until add-to-cart is enabled, so
 * later steps act on a loaded buy box. The EULA test runs EulaDialog on EulaActivity, a subclass
 * of AmazonActivity that records acceptance in a boolean array the test supplies.
 */
package com.amazon.mShop.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.amazon.mShop.android.account.LoginActivity;
import com.amazon.mShop.android.wishlist.WishListActivity;
import com.amazon.mShop.control.wishlist.WishListItem;
import com.amazon.mShop.details.ProductDetailsActivity;
import com.amazon.mShop.home.EulaDialog;
import com.amazon.mShop.model.auth.User;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The product page opened from a link: its buy box's wish list, its reviews, offers and seller
 * feedback, and the EULA, against the shop stand-in.
 */
public class ProductDetailsTest extends ShopTestCase {

    /**
     * Opens the product's page from a link to it, as the browser does, accepts the EULA and waits
     * until the page is ready to buy.
     */
    static ActivityController<ProductDetailsActivity> open(String asin) throws Exception {
        // The ASIN travels as the ASIN query parameter of the link.
        ActivityController<ProductDetailsActivity> controller = Robolectric.buildActivity(ProductDetailsActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("amazon://?ASIN=" + asin))).setup();
        // Idles so that the posted EULA dialog shows before its button is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        // Relies on the EULA showing on this start; accepting it lets the page go on loading.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        final View addToCart = controller.get().findViewById(R.id.buy_box_add_to_cart_button);
        // The add-to-cart button is enabled only once the product has loaded.
        waitFor(() -> addToCart.isEnabled());
        return controller;
    }

    @Test
    public void addToWishListWhileSignedOutSignsInFirst() throws Exception {
        ActivityController<ProductDetailsActivity> controller = open("B000000302");
        ProductDetailsActivity page = controller.get();
        page.findViewById(R.id.buy_box_add_to_wish_list_button).performClick();
        // The sign-in start follows an asynchronous step, so peek waits without consuming the
        // intent, and get then takes it.
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        // The sign-in covers the page, which comes back to say the item was added.
        controller.pause().stop();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        ((EditText) login.findViewById(R.id.login_email)).setText("lee@example.com");
        ((EditText) login.findViewById(R.id.login_password)).setText("secret");
        login.findViewById(R.id.login_sign_in_button).performClick();
        waitFor(() -> User.isLoggedIn());
        // Resuming after sign-in lets the page finish the pending wish-list add.
        controller.restart().start().resume();
        assertFalse(page.isFinishing());
        TextView status = (TextView) page.findViewById(R.id.buy_box_status_message);
        // The status line shows the added-to-wish-list message once the add completes.
        waitFor(() -> page.getString(R.string.buy_box_added_to_wish_list).equals(status.getText().toString()));

        WishListActivity wishList = Robolectric.buildActivity(WishListActivity.class).setup().get();
        final ListView items = (ListView) wishList.getCurrentView().findViewById(R.id.wish_list_items);
        // The wish list loads asynchronously, so the test waits for exactly one entry, the product
        // added above.
        waitFor(() -> items.getAdapter().getCount() == 1);
        assertEquals("B000000302", ((WishListItem) items.getAdapter().getItem(0)).getBasicProduct().getAsin());
    }

    @Test
    public void reviewsOffersAndSellerFeedbackAreListed() throws Exception {
        ProductDetailsActivity page = open("B000000101").get();
        // The reviews row pushes a list view of the product's reviews; there are two.
        page.findViewById(R.id.product_details_reviews_row).performClick();
        ListView reviews = (ListView) page.getCurrentView();
        waitFor(() -> reviews.getAdapter().getCount() == 2);
        page.popView();

        page.findViewById(R.id.item_used_and_new).performClick();
        ListView offers = (ListView) page.getCurrentView();
        waitFor(() -> offers.getAdapter().getCount() == 2);
        // populateItems makes the list create its row views, since getChildAt returns nothing
        // without them.
        shadowOf(offers).populateItems();
        // Offer rows reuse the review row layout, so the seller name is read from the author
        // field.
        assertEquals("Riverside Books", ((TextView) offers.getChildAt(0).findViewById(R.id.review_row_author)).getText().toString());

        // Choosing the first offer pushes its seller's feedback list.
        shadowOf(offers).performItemClick(0);
        ListView feedback = (ListView) page.getCurrentView();
        waitFor(() -> feedback.getAdapter().getCount() == 2);
        shadowOf(feedback).populateItems();
        // Child 1 is the second feedback entry.
        assertEquals("Ted", ((TextView) feedback.getChildAt(1).findViewById(R.id.review_row_author)).getText().toString());
    }

    @Test
    public void eulaIsAskedUntilAcceptedAndDecliningFinishes() throws Exception {
        final boolean[] accepted = { false };
        // The cast back to EulaActivity lets the test set the flag array before any dialog runs.
        AmazonActivity activity = Robolectric.buildActivity(EulaActivity.class).setup().get();
        ((EulaActivity) activity).accepted = accepted;
        // A fresh test state must require the EULA.
        assertTrue(EulaDialog.mustShowEula(activity));

        EulaDialog.showEulaIfNeeded(activity);
        // Declining finishes the activity and still leaves the EULA required.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertTrue(EulaDialog.mustShowEula(activity));

        EulaDialog.showEulaIfNeeded(activity);
        // Accepting calls onEulaAccepted and clears the requirement.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(accepted[0]);
        assertFalse(EulaDialog.mustShowEula(activity));
    }

    /**
     * A screen that notes the EULA's acceptance.
     */
    public static class EulaActivity extends AmazonActivity {
        /**
         * Has to be set before the EULA is accepted, because onEulaAccepted writes into it.
         */
        boolean[] accepted;

        @Override
        public void onEulaAccepted() {
            accepted[0] = true;
        }
    }
}
