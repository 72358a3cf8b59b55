/*
 * Tests the Gold Box screens under Robolectric: the GoldboxActivity landing list, a single deal's
 * view, the product page reached from a deal, and the daily deal view. Each test builds a new
 * GoldboxActivity through showLandingPage, which stores it in the activity field. The tests read
 * that field's current view after each click switches screens. The screens fill in after
 * asynchronous calls, so the checks wait on row counts, enabled buttons or loaded thumbnails
 * before asserting. cartItem opens a new cart screen to read back what a deal added.
 */
package com.amazon.mShop.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.amazon.mShop.android.cart.CartActivity;
import com.amazon.mShop.control.cart.CartController;
import com.amazon.mShop.control.item.ProductController;
import com.amazon.mShop.details.ProductDetailsView;
import com.amazon.mShop.goldbox.DealView;
import com.amazon.mShop.goldbox.DealsLandingView;
import com.amazon.mShop.goldbox.GoldBoxDailyDeal;
import com.amazon.mShop.goldbox.GoldboxActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * The Gold Box deals against the shop stand-in, whose deals file starts with a slot of another
 * category than the deals of the day, and the deal of the day on the deals page.
 */
public class GoldboxTest extends ShopTestCase {

    /**
     * Set by showLandingPage. openDeal and the tests read its current view after each click that
     * switches screens.
     */
    private AmazonActivity activity;

    /**
     * Builds and starts the deals activity and returns its current view, the landing page.
     */
    private DealsLandingView showLandingPage() throws Exception {
        activity = Robolectric.buildActivity(GoldboxActivity.class).setup().get();
        return (DealsLandingView) activity.getCurrentView();
    }

    private DealView openDeal(int position) throws Exception {
        final ViewGroup slots = (ViewGroup) showLandingPage().findViewById(R.id.deal_slots);
        // The landing list has three rows. Clicking a row replaces the activity's current view
        // with that row's deal.
        waitFor(() -> slots.getChildCount() == 3);
        slots.getChildAt(position).findViewById(R.id.deal_item_row).performClick();
        return (DealView) activity.getCurrentView();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * The cart screen's one item: its title and price.
     */
    private static String cartItem() throws Exception {
        // A new cart screen shows the controller's cart. The wait needs exactly one row, so
        // findViewById on the list finds that row's title and price.
        CartActivity cart = Robolectric.buildActivity(CartActivity.class).setup().get();
        final ViewGroup items = (ViewGroup) cart.findViewById(R.id.cart_items);
        waitFor(() -> items.getChildCount() == 1);
        return text(items, R.id.cart_item_title) + " " + text(items, R.id.cart_item_price);
    }

    /**
     * Returns the colour of the image's top-left pixel, or 0 while the image holds no bitmap, so 0
     * means not loaded yet. A black pixel would also read as 0.
     */
    private static int thumbnailColour(View view, int id) {
        ImageView image = (ImageView) view.findViewById(id);
        if (!(image.getDrawable() instanceof BitmapDrawable)) {
            return 0;
        }
        // Masking with 0xFFFFFF drops the alpha byte, so the value compares with a 24-bit RGB
        // constant.
        return ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(0, 0) & 0xFFFFFF;
    }

    @Test
    public void landingPageListsEachDealOfTheDayWithItsOwnThumbnail() throws Exception {
        DealsLandingView landing = showLandingPage();
        final ViewGroup slots = (ViewGroup) landing.findViewById(R.id.deal_slots);
        // The wait needs all three rows and a bitmap in the third row's image before any colour is
        // read.
        waitFor(() -> slots.getChildCount() == 3 && thumbnailColour(slots.getChildAt(2), R.id.item_row_image) != 0);

        assertEquals("Garden Weather Station", text(slots.getChildAt(0), R.id.deal_item_title));
        assertEquals("The Quiet Garden", text(slots.getChildAt(1), R.id.deal_item_title));
        assertEquals("Plush Owl", text(slots.getChildAt(2), R.id.deal_item_title));
        // A different colour for each row shows that each row got its own image rather than a
        // shared one.
        assertEquals(0x3C9D5D, thumbnailColour(slots.getChildAt(0), R.id.item_row_image));
        assertEquals(0x4E8A3C, thumbnailColour(slots.getChildAt(1), R.id.item_row_image));
        assertEquals(0x8D6E63, thumbnailColour(slots.getChildAt(2), R.id.item_row_image));
        assertEquals("$11.99", text(slots.getChildAt(1), R.id.item_deal_price));
        // The loading footer is hidden once the list has loaded.
        assertEquals(View.GONE, landing.findViewById(R.id.loading_progress_footer).getVisibility());
    }

    @Test
    public void aDealShowsItsPricesAndItsTitleOpensTheProductPage() throws Exception {
        // Position 2 is the third row, the Plush Owl deal.
        final DealView deal = openDeal(2);
        assertEquals("Plush Owl", text(deal, R.id.item_title));
        assertEquals("$19.50", text(deal, R.id.item_list_price));
        assertEquals("$16.00", text(deal, R.id.deal_pre_promo_price));
        // The percentage is taken from the list price: 19.50 − 9.75 = 9.75, which is 50% and also
        // the discount shown next.
        assertEquals("$9.75 (50% off)", text(deal, R.id.item_price));
        assertEquals("-$9.75", text(deal, R.id.deal_discount));
        assertEquals("5% claimed", text(deal, R.id.deal_availability));
        assertEquals(View.VISIBLE, deal.findViewById(R.id.item_prime).getVisibility());
        // The deal image loads after the view shows, so the test waits for its colour, which
        // matches the owl row's thumbnail.
        waitFor(() -> thumbnailColour(deal, R.id.deal_image) == 0x8D6E63);

        deal.findViewById(R.id.item_title).performClick();
        final ProductDetailsView page = (ProductDetailsView) activity.getCurrentView();
        waitFor(() -> "Plush Owl".equals(text(page, R.id.item_title)));
        // Once the product call has answered, the page shows the deal and its buy box adds it.
        ProductController opened = ReflectionHelpers.getField(page, "mProductController");
        View addToCart = page.findViewById(R.id.buy_box_add_to_cart_button);
        // Both conditions together show the product call has answered and the buy box is ready.
        waitFor(() -> !opened.hasServiceCallRunning() && addToCart.isEnabled());
        assertEquals("$9.75", text(page, R.id.item_price));
        addToCart.performClick();
        // The add is asynchronous. The count reaching 1 shows the item got into the cart, and
        // cartItem shows the deal price was used, not the list price.
        waitFor(() -> CartController.getInstance().getCartTotalQuantity() == 1);
        assertEquals("Plush Owl $9.75", cartItem());
    }

    @Test
    public void addToCartPutsTheDealInTheCartAndGoToCartOpensTheCart() throws Exception {
        DealView deal = openDeal(2);
        deal.findViewById(R.id.deal_cart_add_button).performClick();
        // Adding the deal shows the app's alert dialog once the cart call has finished.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AmazonAlertDialog);

        assertEquals(1, CartController.getInstance().getCartTotalQuantity());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work the button posted, so the started intent exists
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        // Only the class name of the started component is compared.
        assertEquals(CartActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Plush Owl $9.75", cartItem());
    }

    @Test
    public void theDealOfTheDayShowsItsSavingsAddsToTheCartAndOpensItsPageReadyToBuy() throws Exception {
        DealsLandingView landing = showLandingPage();
        landing.findViewById(R.id.goldbox_daily_deal_button).performClick();
        final View daily = activity.getCurrentView();
        assertTrue(daily instanceof GoldBoxDailyDeal);
        // The daily view fills in only after its call answers, and the title view appears only
        // then.
        waitFor(() -> daily.findViewById(R.id.item_title) != null);

        assertEquals("Garden Weather Station", text(daily, R.id.item_title));
        assertEquals("$59.00", text(daily, R.id.item_list_price));
        // The saving is 59.00 − 35.00 = 24.00, and 24.00 / 59.00 is about 40.7%, shown as 41%.
        assertEquals("$35.00 (41% off)", text(daily, R.id.item_price));
        assertEquals("-$24.00", text(daily, R.id.deal_discount));
        View addToCart = daily.findViewById(R.id.buy_box_add_to_cart_button);
        // Waits until the buy box enables the button before clicking it.
        waitFor(() -> addToCart.isEnabled());
        addToCart.performClick();
        waitFor(() -> !CartController.getInstance().hasServiceCallRunning());
        assertEquals(1, CartController.getInstance().getCartTotalQuantity());

        // The title opens the product page with the deal's controller, already loaded, which the
        // page loads again as it shows.
        daily.findViewById(R.id.item_title).performClick();
        final ProductDetailsView page = (ProductDetailsView) activity.getCurrentView();
        // A four-item similarities gallery and an enabled add button together show that the page's
        // own load has finished.
        waitFor(() -> ((ViewGroup) page.findViewById(R.id.product_details_similarities_gallery)).getChildCount() == 4
                && page.findViewById(R.id.buy_box_add_to_cart_button).isEnabled());
        assertEquals("Garden Weather Station", text(page, R.id.item_title));
        // The cart holds the daily deal at its deal price.
        assertEquals("Garden Weather Station $35.00", cartItem());
    }
}
