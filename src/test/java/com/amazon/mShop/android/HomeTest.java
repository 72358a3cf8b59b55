/*
 * Drives the shop app's home screen and the screens it opens under Robolectric, against the shop
 * server that ShopTestCase starts for each test. The tests cover the launcher start and its EULA,
 * the home items and search box, the signed-in greeting with its cart and match badges, the
 * options-menu entries, the account screen's sign-in and sign-out, deep links and the store
 * switch. Activities are built with Robolectric controllers, and asynchronous service results are
 * reached by idling the main looper or by polling with waitFor. Most checks follow one pattern:
 * click or select something, take the next started intent from the activity's shadow, and compare
 * its component class or replay it into a new activity.
 */
package com.amazon.mShop.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.amazon.mShop.android.account.LoginActivity;
import com.amazon.mShop.android.account.LogoutActivity;
import com.amazon.mShop.android.cart.CartActivity;
import com.amazon.mShop.android.localeswitch.LocaleSwitchActivity;
import com.amazon.mShop.android.wishlist.WishListActivity;
import com.amazon.mShop.android.youraccount.YourAccountActivity;
import com.amazon.mShop.control.cart.CartController;
import com.amazon.mShop.control.remembers.RemembersNotificationPoller;
import com.amazon.mShop.details.ProductDetailsActivity;
import com.amazon.mShop.goldbox.GoldboxActivity;
import com.amazon.mShop.help.HelpActivity;
import com.amazon.mShop.home.HomeActivity;
import com.amazon.mShop.homeitems.HomeItemsActivity;
import com.amazon.mShop.model.auth.User;
import com.amazon.mShop.platform.AppLocale;
import com.amazon.mShop.platform.Platform;
import com.amazon.mShop.remembers.RemembersActivity;
import com.amazon.mShop.search.SearchActivity;
import com.amazon.mShop.search.SearchEntryActivity;
import com.amazon.mShop.student.util.AmazonBrandedStudentWebActivity;
import com.amazon.mShop.youraccount.RemembersSettingsView;
import com.amazon.rio.j2me.client.services.ServiceCall;
import com.amazon.rio.j2me.client.services.mShop.PhotoSearchRequest;
import com.amazon.rio.j2me.client.services.mShop.PhotoSearchResponseListener;
import com.amazon.rio.j2me.client.services.mShop.RemembersItem;
import com.android.internal.view.menu.MenuBuilder;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * The start, the home page, the options menu and the screens it opens, against the shop
 * stand-in.
 */
public class HomeTest extends ShopTestCase {

    @Test
    public void launcherStartsHomeWhichShowsTheEulaOnceThenTheHomeItems() throws Exception {
        // The launcher intent must resolve to HomeActivity; the same intent is reused below for
        // the second start.
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(HomeActivity.class.getName(), launcher.getComponent().getClassName());
        // setup() runs create, start and resume, so the home page is built and its service call
        // has been sent.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, launcher).setup();
        HomeActivity home = controller.get();
        // Idling runs the posted work that shows the EULA dialog, so the count below can see it.
        idle();
        // Exactly one dialog, the EULA, is shown on a first start; its positive button accepts it.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        final ListView items = (ListView) home.findViewById(R.id.home_items);
        // The home items arrive asynchronously from the server, so waitFor keeps idling until all
        // four are listed.
        waitFor(() -> items.getCount() == 4);
        assertEquals("Welcome to the shop", text(home, R.id.home_title));
        // The counts come from the server's catalogue: 20 products spread over 4 departments.
        assertEquals("20 products in 4 departments", text(home, R.id.home_subtitle));
        assertTrue(text(home, R.id.home_notification).startsWith("Welcome!"));

        // A home item opens its product page.
        items.performItemClick(null, 0, 0);
        // Position 0 is the first home item; its click starts the product page, and that intent is
        // replayed into a real ProductDetailsActivity that must load this title.
        assertProductPage(shadowOf(home).getNextStartedActivity(), "A Short History of Maps");

        // The search box opens the search entry, hiding the page until the user is back.
        home.findViewById(R.id.home_search_box).performClick();
        assertStarts(SearchEntryActivity.class, shadowOf(home).getNextStartedActivity());
        // The page is made INVISIBLE, not GONE, while the search entry covers it.
        assertEquals(View.INVISIBLE, home.getCurrentView().getVisibility());
        // A full pause, stop, restart, start and resume cycle brings the activity back to the
        // front, which must make the page visible again once the posted work is idled.
        controller.pause().stop().restart().start().resume();
        idle();
        assertEquals(View.VISIBLE, home.getCurrentView().getVisibility());

        // The next start asks no more.
        Robolectric.buildActivity(HomeActivity.class, launcher).setup();
        idle();
        // The shown-dialog count is still 1, so the second start showed no EULA.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void signedInHomeBringsTheCartAndTheNewRemembersMatches() throws Exception {
        // Signs in through the service directly, without going through LoginActivity.
        signIn("pat@example.com");
        // Adds one item to the cart and waits until the controller counts a quantity of 1, which
        // the cart icon checked below depends on.
        CartController.getInstance().addToCart("B000000202", "offer-B000000202", null, null, null, "", null);
        waitFor(() -> CartController.getInstance().getCartTotalQuantity() == 1);
        // A one-element array lets the anonymous listener hand its result back to this method.
        final RemembersItem[] photo = { null };
        PhotoSearchRequest request = new PhotoSearchRequest();
        // The photo is a 64x48 JPEG of a single colour, encoded by the platform as the request
        // image.
        request.setImage(Platform.Factory.getInstance().getMshopBmpEncodedImage(jpeg(0x5C7CFA)));
        Platform.Factory.getInstance().getMShopService().photoSearch(request, new PhotoSearchResponseListener() {
            public void completed(RemembersItem response, ServiceCall call) {
                photo[0] = response;
            }

            public void error(Exception e, ServiceCall sc) {
            }

            public void cancelled(ServiceCall sc) {
            }
        });
        // The photo search returns a RemembersItem, which is then queued as a pending match for
        // the home page to report.
        waitFor(() -> photo[0] != null);
        // Just polled, so the poller leaves the match to the home call.
        ReflectionHelpers.setStaticField(RemembersNotificationPoller.class, "lastPollBeganMillis", System.currentTimeMillis());
        RemembersNotificationPoller.addPendingMatch(photo[0]);
        // As on a new start, the cart is known only from the home call.
        CartController.getInstance().setCartItems(null);

        // startHome accepts the EULA if it is showing and waits for the home items.
        HomeActivity home = startHome();
        // The badge becomes visible only after the home call's response is handled, so the test
        // polls for it.
        waitFor(() -> home.findViewById(R.id.home_remembers_badge).getVisibility() == View.VISIBLE);
        assertEquals("Hello, pat", text(home, R.id.home_title));
        assertEquals("Remembers: 1 new matches", text(home, R.id.home_remembers_badge));
        Menu menu = menu(home);
        // Menu item 3 is the cart; after one item was added, its icon must be the one-item cart
        // drawable.
        assertEquals(R.drawable.android_menu_cart_new_1, shadowOf(menu.findItem(3).getIcon()).getCreatedFromResId());
        // Resets the poller's static timestamp so that tests which run later in the same JVM do
        // not inherit a recent poll.
        ReflectionHelpers.setStaticField(RemembersNotificationPoller.class, "lastPollBeganMillis", 0L);
    }

    @Test
    public void eachMenuItemOpensItsScreen() throws Exception {
        // As in a new process, no search holds results.
        ReflectionHelpers.setStaticField(SearchActivity.class, "sActivityWithResults", null);
        HomeActivity home = startHome();
        Menu menu = menu(home);
        Intent intent;
        // started() consumes each next-started intent, so every assertion sees only the intent
        // from its own menu item.
        assertStarts(HomeActivity.class, started(home, menu, 1));
        // With no results to go back to, Search opens the search entry.
        assertStarts(SearchEntryActivity.class, started(home, menu, 2));
        // Items 3, 4 and 5 open the cart, the wish list and the account screen.
        assertStarts(CartActivity.class, started(home, menu, 3));
        assertStarts(WishListActivity.class, started(home, menu, 4));
        assertStarts(YourAccountActivity.class, started(home, menu, 5));
        // Items 7 and 8 open the Goldbox deals screen and the recommended home items.
        assertStarts(GoldboxActivity.class, started(home, menu, 7));
        assertStarts(HomeItemsActivity.class, started(home, menu, 8));
        // Remembers, chosen again while it shows a pushed view, goes back to its first view.
        intent = started(home, menu, 9);
        assertStarts(RemembersActivity.class, intent);
        // The intent from item 9 is used to build the Remembers screen.
        ActivityController<RemembersActivity> remembers = Robolectric.buildActivity(RemembersActivity.class, intent).setup();
        View first = remembers.get().getCurrentView();
        // Pushes a throwaway view so that the screen is no longer on its first view.
        remembers.get().pushView(new View(remembers.get()));
        // Delivering the same intent again acts as choosing Remembers a second time.
        remembers.newIntent(intent);
        // assertSame checks that it is the very same first view object, not a rebuilt one.
        assertSame(first, remembers.get().getCurrentView());
        assertStarts(LocaleSwitchActivity.class, started(home, menu, 10));

        // Learn more opens the student page, which loads, and starts, in the regular build too.
        intent = started(home, menu, 11);
        assertStarts(AmazonBrandedStudentWebActivity.class, intent);
        Activity learnMore = Robolectric.buildActivity(AmazonBrandedStudentWebActivity.class, intent).setup().get();
        // The cast gives access to getCurrentView; webView() then takes the WebView out of the
        // branded container.
        WebView page = webView(((AmazonActivity) learnMore).getCurrentView());
        // Page URLs are built on the server's base URL, so the student page is loaded from the
        // test server.
        assertEquals(server.getUrl() + "pages/student_join.html", shadowOf(page).getLastLoadedUrl());
        // Calls the page's WebViewClient start hook with the loaded URL, as WebView would; the
        // test only needs this call to complete without throwing.
        shadowOf(page).getWebViewClient().onPageStarted(page, shadowOf(page).getLastLoadedUrl(), null);

        // Help: each button shows the help page it names.
        intent = started(home, menu, 12);
        assertStarts(HelpActivity.class, intent);
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class, intent).setup().get();
        // The shipping button variant for the case without free Super Saver shipping must be
        // hidden, leaving the regular shipping button.
        assertEquals(View.GONE, help.findViewById(
                R.id.help_root_shipping_and_delivery_button_no_free_super_saver_shipping).getVisibility());
        help.findViewById(R.id.help_root_shipping_and_delivery_button).performClick();
        // The shipping button loads the Super Saver shipping help page into the web view that
        // HelpActivity pushes.
        assertEquals(server.getUrl() + "pages/help_shipping_super_saver.html",
                shadowOf(webView(help.getCurrentView())).getLastLoadedUrl());

        // About and Legal push their views; Provide feedback writes an e-mail.
        select(home, menu.findItem(13));
        assertEquals("Version 1.0", text(home, R.id.about_version));
        select(home, menu.findItem(14));
        // Item 14, Legal, pushes a branded web view that loads the legal page from the server.
        assertEquals(server.getUrl() + "pages/legal.html", shadowOf(webView(home.getCurrentView())).getLastLoadedUrl());
        // Back on the home page, the title is the app's again.
        home.popView();
        // Popping back to the home page must restore the app name as the title.
        assertEquals(home.getString(R.string.app_name), home.getTitle().toString());
        select(home, menu.findItem(15));
        // Item 15 starts an intent that wraps the e-mail in EXTRA_INTENT, as a chooser intent
        // does, so the e-mail is unwrapped first.
        Intent email = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        // The subject combines the app version with the store's country code.
        assertEquals("Shop for Android feedback (Version 1.0 - US)", email.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void yourAccountSignsInAndOutAndOpensTheRemembersSettings() throws Exception {
        // Starts signed out, because ShopTestCase signs out before each test.
        ActivityController<YourAccountActivity> controller = Robolectric.buildActivity(YourAccountActivity.class).setup();
        YourAccountActivity account = controller.get();
        assertEquals("You are not signed in.", text(account, R.id.your_account_status));

        account.findViewById(R.id.your_account_sign_in_out_button).performClick();
        // The sign-in button starts LoginActivity; replaying that intent builds the real login
        // screen.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                shadowOf(account).getNextStartedActivity()).setup().get();
        ((EditText) login.findViewById(R.id.login_email)).setText("pat@example.com");
        ((EditText) login.findViewById(R.id.login_password)).setText("secret");
        login.findViewById(R.id.login_sign_in_button).performClick();
        // Sign-in completes asynchronously, so the test polls User.isLoggedIn.
        waitFor(() -> User.isLoggedIn());
        // Pause and resume make the screen refresh its status line for the new user.
        controller.pause().resume();
        assertEquals("Signed in as pat.", text(account, R.id.your_account_status));

        account.findViewById(R.id.your_account_remembers_settings_button).performClick();
        // The Remembers settings button pushes a RemembersSettingsView, and popping it returns to
        // the account view.
        assertTrue(account.getCurrentView() instanceof RemembersSettingsView);
        account.popView();

        account.findViewById(R.id.your_account_sign_in_out_button).performClick();
        // Building LogoutActivity from the started intent signs the user out.
        Robolectric.buildActivity(LogoutActivity.class, shadowOf(account).getNextStartedActivity()).setup();
        waitFor(() -> !User.isLoggedIn());
        controller.pause().resume();
        // After another pause and resume, the status must show that nobody is signed in again.
        assertEquals("You are not signed in.", text(account, R.id.your_account_status));
    }

    @Test
    public void deepLinkOpensItsProductAndRecommendationsFollowIt() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com/openInMobileApp/dp/B000000301"));
        // The package manager must resolve this http link to ProductDetailsActivity first among
        // the matching activities.
        assertEquals(ProductDetailsActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(link, 0).get(0).activityInfo.name);
        ProductDetailsActivity page = assertProductPage(link, "Pocket Radio");

        // The link the page shares opens the same product in the app.
        page.findViewById(R.id.share_product_button).performClick();
        // The share button starts an intent that wraps a send intent, whose text carries the
        // product link on its last line.
        String shared = shadowOf(page).getNextStartedActivity().<Intent>getParcelableExtra(Intent.EXTRA_INTENT)
                .getStringExtra(Intent.EXTRA_TEXT);
        // Takes the text after the last newline; with no newline, lastIndexOf gives -1 and the
        // whole text is used.
        assertProductPage(new Intent(Intent.ACTION_VIEW, Uri.parse(shared.substring(shared.lastIndexOf('\n') + 1))),
                "Pocket Radio");

        HomeItemsActivity recommendations = Robolectric.buildActivity(HomeItemsActivity.class).setup().get();
        // HomeItemsActivity's current view is the list itself.
        final ListView items = (ListView) recommendations.getCurrentView();
        waitFor(() -> items.getCount() == 4);
        // The other electronics, best-rated first.
        items.performItemClick(null, 0, 0);
        // The first item must be the best-rated other electronics product, as the comment above
        // says.
        assertProductPage(shadowOf(recommendations).getNextStartedActivity(), "Night Light Projector");
    }

    @Test
    public void storeSwitchChangesTheLocale() throws Exception {
        LocaleSwitchActivity stores = Robolectric.buildActivity(LocaleSwitchActivity.class).setup().get();
        ListView list = (ListView) stores.getCurrentView();
        // Position 3 of the store list is the French store.
        list.performItemClick(null, 3, 3);
        assertEquals("fr_FR", AppLocale.getInstance().getCurrentLocaleName());
        // Choosing a store sets the locale and finishes the switch screen.
        assertTrue(stores.isFinishing());
    }

    /**
     * Starts the app from its launcher intent, as its host does, and accepts the EULA if it shows.
     */
    private static HomeActivity startHome() throws Exception {
        // Builds the home page from the launcher intent, the same way the first test starts it.
        Context app = RuntimeEnvironment.getApplication();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        idle();
        // The latest dialog can be null or already dismissed when the EULA was accepted earlier,
        // so the button is clicked only while the dialog shows.
        AlertDialog eula = (AlertDialog) ShadowDialog.getLatestDialog();
        if (eula != null && eula.isShowing()) {
            eula.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        final ListView items = (ListView) home.findViewById(R.id.home_items);
        // Waits for any items rather than an exact count, so callers whose home call returns
        // different items can use it too.
        waitFor(() -> items.getCount() > 0);
        return home;
    }

    /**
     * Starts the product page with the intent, accepting the EULA if it shows, and waits for the
     * title; returns the page's activity.
     */
    private static ProductDetailsActivity assertProductPage(Intent intent, String title) throws Exception {
        // Replays the intent into a real product page and idles so that any EULA can show.
        ProductDetailsActivity details = Robolectric.buildActivity(ProductDetailsActivity.class, intent).setup().get();
        idle();
        AlertDialog eula = (AlertDialog) ShadowDialog.getLatestDialog();
        if (eula != null && eula.isShowing()) {
            eula.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        // Polls until the page's title matches, because the product loads asynchronously.
        waitFor(() -> title.equals(text(details, R.id.item_title)));
        return details;
    }

    /**
     * The options menu as the activity makes it ready to open.
     */
    private static Menu menu(AmazonActivity activity) {
        // MenuBuilder gives a working Menu that the activity can fill, so items can then be found
        // by id.
        Menu menu = new MenuBuilder(activity);
        // Create then prepare, in that order, as Android does before showing the menu; prepare can
        // change the icons that create set up.
        activity.onCreateOptionsMenu(menu);
        activity.onPrepareOptionsMenu(menu);
        return menu;
    }

    /**
     * Chooses the menu item as Android does: the activity first, else the item's intent.
     */
    private static void select(Activity activity, MenuItem item) {
        // Falls back to the item's own intent only when the activity does not handle the item; if
        // neither applies, nothing starts.
        if (!activity.onOptionsItemSelected(item) && item.getIntent() != null) {
            activity.startActivity(item.getIntent());
        }
    }

    /**
     * Chooses the item with the id, and returns the intent of the activity it started.
     */
    private static Intent started(Activity activity, Menu menu, int itemId) {
        select(activity, menu.findItem(itemId));
        // getNextStartedActivity removes the intent from the shadow's queue and returns null if
        // nothing was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertStarts(Class<?> activityClass, Intent intent) {
        // Compares only the class name of the intent's explicit component.
        assertEquals(activityClass.getName(), intent.getComponent().getClassName());
    }

    private static WebView webView(View brandedWebView) {
        // The branded web view's WebView is its second child, at index 1.
        return (WebView) ((ViewGroup) brandedWebView).getChildAt(1);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void idle() {
        // Runs every task that is due now on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A JPEG photo of one colour.
     */
    private static byte[] jpeg(int rgb) throws Exception {
        // Fills each of the 64x48 pixels with the one colour.
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 48; y++) {
            for (int x = 0; x < 64; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // ImageIO encodes the image as JPEG into the byte stream.
        ImageIO.write(image, "jpeg", out);
        return out.toByteArray();
    }
}
