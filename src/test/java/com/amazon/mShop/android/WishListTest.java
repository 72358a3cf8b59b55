/*
 * Drives the wish list screen and the registry search against the local shop server under
 * Robolectric. Tests sign in, fill the list through WishListController one add at a time, then
 * build WishListActivity and poll its adapter as pages load, rows open product pages and items are
 * removed. A signed-out start must hand off to the login activity and then show the empty list.
 * The registry tests cover both the screen's search and SearchRegistriesBrowser paging on its own.
 */
package com.amazon.mShop.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.amazon.mShop.android.account.LoginActivity;
import com.amazon.mShop.android.wishlist.WishListActivity;
import com.amazon.mShop.control.ObjectSubscriber;
import com.amazon.mShop.control.wishlist.SearchRegistriesBrowser;
import com.amazon.mShop.control.wishlist.WishListController;
import com.amazon.mShop.control.wishlist.WishListItem;
import com.amazon.mShop.control.wishlist.WishListSubscriber;
import com.amazon.mShop.details.ProductDetailsView;
import com.amazon.mShop.home.HomeActivity;
import com.amazon.mShop.model.auth.UserSubscriber;
import com.amazon.rio.j2me.client.services.ServiceCall;
import com.amazon.rio.j2me.client.services.mShop.ListList;
import com.amazon.rio.j2me.client.services.mShop.PersonResult;

import java.util.Vector;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The wish list screen against the stand-in: the user's list page by page, a row opening its
 * product, removing an item, the sign-in path, and the search of other people's lists.
 */
public class WishListTest extends ShopTestCase {

    /**
     * Ten products, more than the first page of 8 the list loads, so a second page is needed.
     */
    private static final String[] ASINS = { "B000000101", "B000000102", "B000000103", "B000000104",
            "B000000105", "B000000201", "B000000202", "B000000203", "B000000204", "B000000205" };

    @Test
    public void listsTheAddedItemsPageByPageOpensOneAndRemovesOne() throws Exception {
        signIn("pat@example.com");
        addToWishList(ASINS);
        // The app starts at home, which installs its navigation.
        Robolectric.buildActivity(HomeActivity.class).setup();
        WishListActivity activity = Robolectric.buildActivity(WishListActivity.class).setup().get();
        final ListView list = itemList(activity);
        // The first page holds 8 of the 10 items.
        waitFor(() -> list.getAdapter().getCount() == 8);
        assertEquals("Wish List", activity.getTitle().toString());

        // Showing a row near the end of the first page loads the second.
        View row = list.getAdapter().getView(7, null, list);
        waitFor(() -> list.getAdapter().getCount() == 10);
        assertEquals("8. Live at the Harbour", ((TextView) row.findViewById(R.id.item_title)).getText().toString());
        assertEquals("$11.49", ((TextView) row.findViewById(R.id.item_price)).getText().toString());
        assertTrue(((ImageView) row.findViewById(R.id.item_row_image)).getDrawable() instanceof BitmapDrawable);

        // The click pushes a product details view inside the same activity; popView returns to the
        // list.
        list.performItemClick(row, 7, 7);
        final ProductDetailsView page = (ProductDetailsView) activity.getCurrentView();
        waitFor(() -> "Live at the Harbour".equals(((TextView) page.findViewById(R.id.item_title)).getText().toString()));
        activity.popView();

        // Removing the second item reloads the list from the stand-in without it.
        list.getAdapter().getView(1, null, list).findViewById(R.id.wish_list_remove_button).performClick();
        // After the reload the removed second item is gone, so position 1 holds the third product.
        waitFor(() -> list.getAdapter().getCount() == 8 && "B000000103".equals(asinAt(list, 1)));
        // Once the first page is reloaded, only 9 items remain, so asking for row 7 again loads
        // the rest and every position can be checked for the removed ASIN.
        list.getAdapter().getView(7, null, list);
        waitFor(() -> list.getAdapter().getCount() == 9);
        for (int i = 0; i < 9; i++) {
            assertFalse("B000000102".equals(asinAt(list, i)));
        }
    }

    @Test
    public void signedOutSignsInThenShowsTheList() throws Exception {
        WishListActivity activity = Robolectric.buildActivity(WishListActivity.class).setup().get();
        // The array lets the lambda keep the intent it found for use after the wait.
        final Intent[] login = { null };
        waitFor(() -> (login[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(LoginActivity.class.getName(), login[0].getComponent().getClassName());

        LoginActivity loginActivity = Robolectric.buildActivity(LoginActivity.class, login[0]).setup().get();
        ((EditText) loginActivity.findViewById(R.id.login_email)).setText("sam@example.com");
        ((EditText) loginActivity.findViewById(R.id.login_password)).setText("secret");
        // The new user has an empty list; after sign-in the screen must show the empty state and
        // stay open rather than finish.
        loginActivity.findViewById(R.id.login_sign_in_button).performClick();

        final View empty = activity.getCurrentView().findViewById(R.id.wish_list_empty);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(0, itemList(activity).getAdapter().getCount());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void registrySearchOpensTheFoundListAndShowsNoneForAnUnknownName() throws Exception {
        WishListActivity activity = Robolectric.buildActivity(WishListActivity.class).setup().get();
        // Searching needs no sign-in; the found people replace the screen's list.
        search(activity, "tanaka");
        final ListView people = itemList(activity);
        waitFor(() -> people.getAdapter().getCount() == 1);
        View row = people.getAdapter().getView(0, null, people);
        assertEquals("Mei Tanaka", ((TextView) row.findViewById(android.R.id.text1)).getText().toString());

        people.performItemClick(row, 0, 0);
        // itemList is looked up again because opening a person pushes a new view with its own
        // list.
        final ListView items = itemList(activity);
        waitFor(() -> items.getAdapter().getCount() == 2);
        assertEquals("Mei's Wish List", activity.getTitle().toString());
        assertEquals("B000000104", asinAt(items, 0));
        // On another person's list each row hides its remove button.
        assertEquals(View.GONE, items.getAdapter().getView(0, null, items)
                .findViewById(R.id.wish_list_remove_button).getVisibility());

        // popToRoot returns to the screen with the search box before the second search.
        activity.popToRoot();
        search(activity, "Nobody");
        final TextView none = (TextView) activity.getCurrentView().findViewById(R.id.wish_list_empty);
        waitFor(() -> none.getVisibility() == View.VISIBLE);
        assertEquals("No lists match \"Nobody\".", none.getText().toString());
        assertEquals(0, itemList(activity).getAdapter().getCount());
    }

    /**
     * Two people match; with one person a page, each shows once, in order.
     */
    @Test
    public void registrySearchPagesShowEachPersonOnce() throws Exception {
        // Entries are stored as "index name", so both a repeated person and a wrong order show up
        // in the final string.
        final Vector<String> names = new Vector<String>();
        final int[] pages = { 0 };
        SearchRegistriesBrowser browser = new SearchRegistriesBrowser(1, 1, "Delgado", null,
                SearchRegistriesBrowser.WISH_LIST, 60);
        browser.setPrimarySubscriber(new ObjectSubscriber() {
            public void onAvailableCountReceived(int count) {
            }

            public void onObjectReceived(Object o, int index) {
                names.addElement(index + " " + ((PersonResult) o).getFullName());
            }

            public void onPageComplete() {
                pages[0]++;
            }

            public void onCancelled() {
            }

            public void onError(Exception e, ServiceCall sc) {
                fail(e.toString());
            }
        });
        // Only the first page is requested here; reaching two completed pages shows the browser
        // went on to the second by itself.
        browser.startFirstPageRequest(Integer.MAX_VALUE, null);
        // With two matches and one per page, the second completed page means both people have
        // arrived.
        waitFor(() -> pages[0] == 2);
        assertEquals("[0 Rosa Delgado, 1 Jo Delgado]", names.toString());
    }

    /**
     * Reads the list from the current view, so after navigation it returns the list of the newly
     * pushed screen.
     */
    private static ListView itemList(AmazonActivity activity) {
        return (ListView) activity.getCurrentView().findViewById(R.id.wish_list_items);
    }

    /**
     * Returns null when the adapter gives no item for that position.
     */
    private static String asinAt(ListView list, int position) {
        Object item = list.getAdapter().getItem(position);
        return item == null ? null : ((WishListItem) item).getBasicProduct().getAsin();
    }

    private static void search(AmazonActivity activity, String name) {
        View view = activity.getCurrentView();
        ((EditText) view.findViewById(R.id.wish_list_search_query)).setText(name);
        view.findViewById(R.id.wish_list_search_button).performClick();
    }

    /**
     * Adds the products to the signed-in user's wish list, one after the other, as the product
     * page does.
     */
    private static void addToWishList(String[] asins) throws Exception {
        // An array element, because the anonymous subscriber cannot change a local variable.
        final int[] added = { 0 };
        WishListController controller = new WishListController(new WishListSubscriber() {
            public void onWishListItemAdded() {
                added[0]++;
            }

            public void onWishListItemRemoved() {
            }

            public void onListLists(Vector wishListIds) {
            }

            public void onListInfo(ListList listInfo) {
            }

            // The caller signs in first, so a login request here fails the test.
            public void onRequiresUserLogin(UserSubscriber.Callback callback) {
                fail("not signed in");
            }

            public void onError(Exception e, ServiceCall sc) {
                fail(e.toString());
            }
        });
        // Each add waits until the subscriber has counted it before the next starts, so the items
        // go onto the list one at a time and in array order.
        for (int i = 0; i < asins.length; i++) {
            final int count = i + 1;
            controller.addToWishList(asins[i], null);
            waitFor(() -> added[0] == count);
        }
    }
}
