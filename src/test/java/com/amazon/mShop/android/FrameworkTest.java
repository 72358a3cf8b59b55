package com.amazon.mShop.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.amazon.mShop.android.account.LoginActivity;
import com.amazon.mShop.control.ObjectSubscriber;
import com.amazon.mShop.control.search.QueryProvider;
import com.amazon.mShop.control.search.SearchResultsBrowser;
import com.amazon.mShop.control.wishlist.WishListController;
import com.amazon.mShop.control.wishlist.WishListSubscriber;
import com.amazon.mShop.model.auth.User;
import com.amazon.mShop.model.auth.UserSubscriber;
import com.amazon.rio.j2me.client.services.ServiceCall;
import com.amazon.rio.j2me.client.services.mShop.CategoryResult;
import com.amazon.rio.j2me.client.services.mShop.ListList;

import java.util.Vector;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The framework as the app joins it: activities, controllers and browsers run their calls through
 * AndroidPlatform's service to the shop stand-in, and results come back on the main looper.
 */
public class FrameworkTest extends ShopTestCase {

    @Test
    public void authenticateUserSignsInThroughLoginActivity() throws Exception {
        AmazonActivity activity = Robolectric.buildActivity(AmazonActivity.class).setup().get();
        final boolean[] signedIn = { false };
        activity.authenticateUser(new UserSubscriber.Callback() {
            public void userSuccessfullySignedIn() {
                signedIn[0] = true;
            }

            public void userCancelledSignIn() {
                fail("sign-in cancelled");
            }
        }, null);

        Intent intent = shadowOf(activity).getNextStartedActivity();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        ((EditText) login.findViewById(R.id.login_email)).setText("pat@example.com");
        ((EditText) login.findViewById(R.id.login_password)).setText("secret");
        login.findViewById(R.id.login_sign_in_button).performClick();

        waitFor(() -> signedIn[0]);
        assertTrue(User.isLoggedIn());
        assertEquals("pat", User.getUser().getFullName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void controllerAsksForSignInAndReplaysTheRefusedCall() throws Exception {
        final UserSubscriber.Callback[] asked = { null };
        final Vector[] lists = { null };
        WishListController controller = new WishListController(new WishListSubscriber() {
            public void onRequiresUserLogin(UserSubscriber.Callback callback) {
                asked[0] = callback;
            }

            public void onListLists(Vector wishListIds) {
                lists[0] = wishListIds;
            }

            public void onError(Exception e, ServiceCall sc) {
                fail(e.toString());
            }

            public void onWishListItemAdded() {
            }

            public void onWishListItemRemoved() {
            }

            public void onListInfo(ListList listInfo) {
            }
        });
        controller.getListList(WishListController.LIST_TYPE_WISHLIST, null);
        waitFor(() -> asked[0] != null);
        assertNull(lists[0]);

        signIn("pat@example.com");
        asked[0].userSuccessfullySignedIn();
        waitFor(() -> lists[0] != null);
        assertEquals(1, lists[0].size());
        assertTrue(!controller.hasServiceCallRunning());
    }

    @Test
    public void browserRequestsTheNextPageNearTheEndAndNotPastTheAvailableCount() throws Exception {
        final Vector pages = new Vector();
        final int[] completedPages = { 0 };
        SearchResultsBrowser browser = new SearchResultsBrowser(1, 1, 100, 40, new QueryProvider() {
            public String getQuery() {
                return "garden";
            }

            public CategoryResult getCategoryResult() {
                return null;
            }
        }) {
            protected ServiceCall startPageRequest(int pageIndex) {
                pages.addElement(Integer.valueOf(pageIndex));
                return super.startPageRequest(pageIndex);
            }
        };
        browser.setSecondarySubscriber(new ObjectSubscriber() {
            public void onPageComplete() {
                completedPages[0]++;
            }

            public void onAvailableCountReceived(int count) {
            }

            public void onObjectReceived(Object o, int index) {
            }

            public void onCancelled() {
            }

            public void onError(Exception e, ServiceCall sc) {
                fail(e.toString());
            }
        });

        // Shown index 0: the first page, then the second because one row is left to show.
        browser.startFirstPageRequest(Integer.MAX_VALUE, null);
        waitFor(() -> completedPages[0] == 2);
        assertEquals("[0, 1]", pages.toString());
        assertEquals(4, browser.getAvailableCount());
        assertEquals(2, browser.getReceivedCount());

        // Moving to the end loads the rest and stops at the available count.
        browser.setCurrentIndex(2);
        waitFor(() -> completedPages[0] == 4);
        browser.setCurrentIndex(3);
        assertEquals("[0, 1, 2, 3]", pages.toString());
        assertEquals(4, browser.getReceivedCount());
    }
}
