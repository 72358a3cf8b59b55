package com.amazon.mShop.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.amazon.mShop.android.account.AgeVerificationView;
import com.amazon.mShop.android.account.LoginActivity;
import com.amazon.mShop.android.details.BuyBoxView;
import com.amazon.mShop.android.details.MarketPlaceAction;
import com.amazon.mShop.android.details.ReviewsAdapter;
import com.amazon.mShop.control.cart.CartController;
import com.amazon.mShop.control.item.BuyBoxController;
import com.amazon.mShop.control.item.ProductController;
import com.amazon.mShop.control.item.ProductSubscriber;
import com.amazon.mShop.control.wishlist.WishListController;
import com.amazon.mShop.home.EulaDialog;
import com.amazon.mShop.platform.Platform;
import com.amazon.rio.j2me.client.services.ApplicationException;
import com.amazon.rio.j2me.client.services.ServiceCall;
import com.amazon.rio.j2me.client.services.mShop.GetListItemsRequest;
import com.amazon.rio.j2me.client.services.mShop.GetListItemsResponseListener;
import com.amazon.rio.j2me.client.services.mShop.ListItem;
import com.amazon.rio.j2me.client.services.mShop.ListList;

import java.util.Vector;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The product page's controllers and views, and its buy box, against the shop stand-in.
 */
public class ProductDetailsTest extends ShopTestCase {

    /**
     * Records what a ProductController tells its subscribers.
     */
    private static class Recorder implements ProductSubscriber {
        int completed;
        Exception error;

        public void onProductUpdated() {
        }

        public void onPriceBlockUpdated() {
        }

        public void onImageChanged() {
        }

        public void onServiceCallComplete() {
            completed++;
        }

        public void onError(Exception e, ServiceCall sc) {
            error = e;
        }
    }

    /**
     * Loads the product with the ASIN, with similar items, and waits for the whole reply.
     */
    private static ProductController load(String asin) throws Exception {
        final Recorder recorder = new Recorder();
        ProductController pc = new ProductController(asin);
        pc.setEnableSimilarItems(true);
        pc.addSubscriber(recorder);
        waitFor(() -> recorder.completed == 1 || recorder.error != null);
        assertNull(recorder.error);
        return pc;
    }

    private static AmazonActivity activity() {
        return Robolectric.buildActivity(AmazonActivity.class).setup().get();
    }

    /**
     * Signs in on the LoginActivity that activity started.
     */
    private static void signInOnLoginActivity(AmazonActivity activity, String email) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        ((EditText) login.findViewById(R.id.login_email)).setText(email);
        ((EditText) login.findViewById(R.id.login_password)).setText("secret");
        login.findViewById(R.id.login_sign_in_button).performClick();
    }

    private static String errorCode(Exception e) {
        return e instanceof ApplicationException ? ((ApplicationException) e).getErrorCode() : String.valueOf(e);
    }

    @Test
    public void aChildsBirthDateIsRefusedForAnAdultProduct() throws Exception {
        AmazonActivity activity = activity();
        signIn("kim@example.com");
        Recorder recorder = new Recorder();
        ProductController pc = new ProductController("B000000205");
        pc.addSubscriber(recorder);
        waitFor(() -> recorder.error != null);
        assertEquals(ApplicationException.DOB_REQUIRED, errorCode(recorder.error));

        AgeVerificationView ageView = new AgeVerificationView(activity, pc);
        activity.pushView(ageView);
        recorder.error = null;
        ((EditText) ageView.findViewById(R.id.age_verification_month)).setText("6");
        ((EditText) ageView.findViewById(R.id.age_verification_day)).setText("1");
        ((EditText) ageView.findViewById(R.id.age_verification_year)).setText("2020");
        ageView.findViewById(R.id.age_verification_continue_button).performClick();
        waitFor(() -> recorder.error != null);
        assertEquals("This product is for adults only.", recorder.error.getMessage());
        assertNull(pc.getBasicProduct());
        assertEquals(0, recorder.completed);
    }

    @Test
    public void addToCartRaisesTheCartQuantityByOne() throws Exception {
        final CartController cart = CartController.getInstance();
        cart.cart(null);
        waitFor(() -> !cart.hasServiceCallRunning());
        assertEquals(0, cart.getCartTotalQuantity());

        BuyBoxView buyBox = new BuyBoxView(activity(), null);
        buyBox.setBuyBoxController(new BuyBoxController(load("B000000101")));
        buyBox.update(false);
        buyBox.findViewById(R.id.buy_box_add_to_cart_button).performClick();
        waitFor(() -> cart.getCartTotalQuantity() == 1);
        buyBox.findViewById(R.id.buy_box_add_to_cart_button).performClick();
        waitFor(() -> cart.getCartTotalQuantity() == 2);
        assertEquals("$25.98", cart.getCartItems().getSubtotal());
    }

    @Test
    public void addToWishListWhileSignedOutSignsInFirst() throws Exception {
        AmazonActivity activity = activity();
        BuyBoxView buyBox = new BuyBoxView(activity, null);
        buyBox.setBuyBoxController(new BuyBoxController(load("B000000302")));
        buyBox.update(false);
        buyBox.findViewById(R.id.buy_box_add_to_wish_list_button).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        signInOnLoginActivity(activity, "lee@example.com");
        TextView status = (TextView) buyBox.findViewById(R.id.buy_box_status_message);
        waitFor(() -> activity.getString(R.string.buy_box_added_to_wish_list).equals(status.getText().toString()));

        final Vector<ListItem> items = new Vector<ListItem>();
        final boolean[] completed = { false };
        GetListItemsRequest request = new GetListItemsRequest();
        request.setListType(WishListController.LIST_TYPE_WISHLIST);
        Platform.Factory.getInstance().getMShopService().getListItems(request, new GetListItemsResponseListener() {
            public void aboutToReceiveArrayOfSize(int sizeOfArray, ServiceCall call) {
            }

            public void receivedListList(ListList listList, ServiceCall call) {
            }

            public void receivedTotalCount(Integer totalCount, ServiceCall call) {
            }

            public void receivedListItem(ListItem listItem, int i, ServiceCall call) {
                items.addElement(listItem);
            }

            public void receivedImage(byte[] image, int i, ServiceCall call) {
            }

            public void completed(ServiceCall call) {
                completed[0] = true;
            }

            public void error(Exception e, ServiceCall sc) {
                fail(e.toString());
            }

            public void cancelled(ServiceCall sc) {
            }
        });
        waitFor(() -> completed[0]);
        assertEquals(1, items.size());
        assertEquals("B000000302", items.get(0).getBasicProduct().getAsin());
    }

    @Test
    public void reviewsOffersAndSellerFeedbackAreListed() throws Exception {
        AmazonActivity activity = activity();
        ProductController pc = load("B000000101");

        ListView reviews = (ListView) ReviewsAdapter.getReviewsListView(activity, pc);
        waitFor(() -> reviews.getAdapter().getCount() == 2);

        new MarketPlaceAction(activity, pc).onClick(null);
        ListView offers = (ListView) activity.getCurrentView();
        waitFor(() -> offers.getAdapter().getCount() == 2);
        shadowOf(offers).populateItems();
        assertEquals("Riverside Books", ((TextView) offers.getChildAt(0).findViewById(R.id.review_row_author)).getText().toString());

        shadowOf(offers).performItemClick(0);
        ListView feedback = (ListView) activity.getCurrentView();
        waitFor(() -> feedback.getAdapter().getCount() == 2);
        shadowOf(feedback).populateItems();
        assertEquals("Ted", ((TextView) feedback.getChildAt(1).findViewById(R.id.review_row_author)).getText().toString());
    }

    @Test
    public void eulaIsAskedUntilAcceptedAndDecliningFinishes() throws Exception {
        final boolean[] accepted = { false };
        AmazonActivity activity = Robolectric.buildActivity(EulaActivity.class).setup().get();
        ((EulaActivity) activity).accepted = accepted;
        assertTrue(EulaDialog.mustShowEula(activity));

        EulaDialog.showEulaIfNeeded(activity);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertTrue(EulaDialog.mustShowEula(activity));

        EulaDialog.showEulaIfNeeded(activity);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(accepted[0]);
        assertFalse(EulaDialog.mustShowEula(activity));
    }

    /**
     * A screen that notes the EULA's acceptance.
     */
    public static class EulaActivity extends AmazonActivity {
        boolean[] accepted;

        @Override
        public void onEulaAccepted() {
            accepted[0] = true;
        }
    }
}
