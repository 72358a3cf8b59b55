/*
 * Tests ProductDetailsView on a plain AmazonActivity: push() builds a ProductController and the
 * view for an ASIN, pushes the view and polls until the product, its service calls and its
 * similar-items gallery are done. The tests then read the title, price, histogram counts, offer
 * summary and gallery, choose a variation that reloads the page with the child product, and take
 * an adult product through sign-in and age verification. reviewsWith maps a star rating to its
 * histogram row.
 */
package com.amazon.mShop.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.amazon.mShop.android.account.AgeVerificationView;
import com.amazon.mShop.android.account.LoginActivity;
import com.amazon.mShop.android.details.ReviewsHistogram;
import com.amazon.mShop.control.item.ProductController;
import com.amazon.mShop.details.ProductDetailsView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The product page (ProductDetailsView) hosted in an AmazonActivity, against the shop stand-in.
 */
public class ProductPageTest extends ShopTestCase {

    /**
     * Reads the text of a view found below any root view, such as a gallery cell or a histogram
     * row.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Pushes the page of the product with the ASIN and waits until it and its similar items are
     * loaded.
     */
    private static ProductDetailsView push(AmazonActivity activity, String asin, int similarItems) throws Exception {
        ProductController pc = new ProductController(asin);
        ProductDetailsView page = new ProductDetailsView(activity, pc);
        activity.pushView(page);
        // All three conditions must hold together, and the gallery count must match exactly;
        // otherwise waitFor fails after ten seconds.
        waitFor(() -> pc.getBasicProduct() != null && !pc.hasServiceCallRunning() && ((ViewGroup) page
                .findViewById(R.id.product_details_similarities_gallery)).getChildCount() == similarItems);
        return page;
    }

    /**
     * The count the histogram row shows for the stars (5 is the first row).
     */
    private static String reviewsWith(ProductDetailsView page, int stars) {
        // The histogram is the third child, at index 2, of the reviews row.
        ReviewsHistogram histogram = (ReviewsHistogram) ((ViewGroup) page.findViewById(R.id.product_details_reviews_row))
                .getChildAt(2);
        // Rows run from 5 stars down, so index 5 - stars gives row 0 for 5 stars and row 4 for 1
        // star.
        return text(histogram.getChildAt(5 - stars), R.id.histogram_count);
    }

    @Test
    public void pageShowsTitlePriceStarsAndSimilarItems() throws Exception {
        AmazonActivity activity = Robolectric.buildActivity(AmazonActivity.class).setup().get();
        // The weather station's page must end up with 4 similar items.
        ProductDetailsView station = push(activity, "B000000302", 4);
        assertEquals("Garden Weather Station", text(station, R.id.item_title));
        assertEquals("$49.00", text(station, R.id.item_price));
        assertEquals("88 customer reviews", text(station, R.id.product_details_reviews_count));
        // The 4-star row holds all 88 reviews, matching the total.
        assertEquals("88", reviewsWith(station, 4));
        ViewGroup gallery = (ViewGroup) station.findViewById(R.id.product_details_similarities_gallery);
        assertEquals("Pocket Radio", text(gallery.getChildAt(0), R.id.item_title));
        assertEquals("$19.99", text(gallery.getChildAt(0), R.id.item_price));

        // A second page is pushed onto the same activity over the first one.
        ProductDetailsView garden = push(activity, "B000000101", 4);
        assertEquals("The Quiet Garden", text(garden, R.id.item_title));
        assertEquals("$12.99", text(garden, R.id.item_price));
        // Both the 5-star and the 4-star rows show 107.
        assertEquals("107", reviewsWith(garden, 5));
        assertEquals("107", reviewsWith(garden, 4));
        gallery = (ViewGroup) garden.findViewById(R.id.product_details_similarities_gallery);
        assertEquals("River of Night", text(gallery.getChildAt(0), R.id.item_title));
        // Two other sellers offer it; a used copy is the cheapest.
        assertEquals("2 new & used from $6.50", text(garden, R.id.item_used_and_new));
    }

    @Test
    public void choosingAVariationReloadsThePageWithTheChild() throws Exception {
        AmazonActivity activity = Robolectric.buildActivity(AmazonActivity.class).setup().get();
        ProductDetailsView page = push(activity, "B000000405", 4);
        // The parent of a variation family shows its price range and cannot be added to the cart
        // until a child is chosen.
        assertEquals("$11.00 - $12.50", text(page, R.id.item_price));
        assertFalse(page.findViewById(R.id.buy_box_add_to_cart_button).isEnabled());
        View select = page.findViewById(R.id.product_details_variations_button);
        assertEquals("Select Colour", ((TextView) select).getText().toString());

        // The select button pushes a list of variations; position 1 is the blue child.
        select.performClick();
        ListView variations = (ListView) activity.getCurrentView();
        shadowOf(variations).performItemClick(1);
        waitFor(() -> "Kite Kit, Blue".equals(text(page, R.id.item_title)));
        // Once the child loads, the variation list is gone and the page is on top again.
        assertEquals(page, activity.getCurrentView());
        assertEquals("$11.00", text(page, R.id.item_price));
        // The button now names the chosen colour, and the child's single price enables
        // add-to-cart.
        assertEquals("Colour: Blue", ((TextView) select).getText().toString());
        assertTrue(page.findViewById(R.id.buy_box_add_to_cart_button).isEnabled());
    }

    @Test
    public void adultProductStaysBehindTheCurtainUntilSignInAndAnAdultBirthDate() throws Exception {
        AmazonActivity activity = Robolectric.buildActivity(AmazonActivity.class).setup().get();
        // B000000205 is an adult product, and the user is signed out, so pushing its page starts a
        // sign-in first.
        ProductController pc = new ProductController("B000000205");
        ProductDetailsView page = new ProductDetailsView(activity, pc);
        activity.pushView(page);
        // The sign-in start is asynchronous, so the test waits with peek before taking the intent.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        ((EditText) login.findViewById(R.id.login_email)).setText("kim@example.com");
        ((EditText) login.findViewById(R.id.login_password)).setText("secret");
        login.findViewById(R.id.login_sign_in_button).performClick();

        // After sign-in, an AgeVerificationView is pushed over the page.
        waitFor(() -> activity.getCurrentView() instanceof AgeVerificationView);
        AgeVerificationView age = (AgeVerificationView) activity.getCurrentView();
        // The title stays empty while the product is behind the age check.
        assertEquals("", text(page, R.id.item_title));
        age.findViewById(R.id.age_verification_continue_button).performClick();
        // Continuing with no date shows the date-missing alert and keeps the age view on top.
        assertEquals(activity.getString(R.string.age_verification_date_missing),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(age, activity.getCurrentView());

        ((EditText) age.findViewById(R.id.age_verification_month)).setText("6");
        ((EditText) age.findViewById(R.id.age_verification_day)).setText("1");
        ((EditText) age.findViewById(R.id.age_verification_year)).setText("1980");
        // A birth date in 1980 passes the check, and the page then loads the real product.
        age.findViewById(R.id.age_verification_continue_button).performClick();
        waitFor(() -> "Dance All Night".equals(text(page, R.id.item_title)));
        assertEquals(page, activity.getCurrentView());
        assertEquals("$12.99", text(page, R.id.item_price));
    }
}
