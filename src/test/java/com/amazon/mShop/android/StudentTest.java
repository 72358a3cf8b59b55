/*
 * Exercises the student build's screens end to end under Robolectric against the local shop
 * server: the student home's deal flipper, Sell your stuff, trade-in from search and from the
 * product page, the trade-in list, the trade-in pipeline, the options menu badge and the
 * learn-more web page. Each test signs in or presets DataStore values, builds the activities it
 * needs, and polls with waitFor until the background service calls have changed the views. The
 * trade-in list controller is a shared singleton, so it is reset before every test. Private
 * helpers sign in, add trade-ins, build search results and read row text.
 */
package com.amazon.mShop.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.amazon.mShop.android.account.LoginActivity;
import com.amazon.mShop.details.ProductDetailsActivity;
import com.amazon.mShop.home.HomeActivity;
import com.amazon.mShop.model.auth.User;
import com.amazon.mShop.platform.Platform;
import com.amazon.mShop.search.SearchActivity;
import com.amazon.mShop.search.SearchResultsView;
import com.amazon.mShop.student.home.DealFlipperPane;
import com.amazon.mShop.student.home.StudentHomeView;
import com.amazon.mShop.student.home.ViewSwiper;
import com.amazon.mShop.student.sellyourstuff.SellYourStuffActivity;
import com.amazon.mShop.student.sellyourstuff.SellYourStuffView;
import com.amazon.mShop.student.tradeinlist.TradeInListActivity;
import com.amazon.mShop.student.tradeinlist.TradeInListController;
import com.amazon.mShop.student.tradeinpipeline.TradeInPipelineActivity;
import com.amazon.mShop.student.tradeinpipeline.TradeInPipelineConfirmationView;
import com.amazon.mShop.student.util.AmazonBrandedStudentWebActivity;
import com.amazon.mShop.student.util.StudentUIUtils;
import com.amazon.rio.j2me.client.persistence.DataStore;

import java.net.URI;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.Vector;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;

import shopstub.ShopServer;

/**
 * The student build's jobs as the app joins them, against the shop stand-in: the student home,
 * Sell your stuff and Trade in, the trade-in list and the trade-in pipeline.
 */
public class StudentTest extends ShopTestCase {

    /**
     * Runs before each test. The old controller is first detached from User's listeners and then
     * the singleton is cleared, so the next getInstance call builds a fresh, empty list. Without
     * the detach, the previous test's controller would still react to sign-in changes.
     */
    @Before
    public void freshTradeInList() {
        // Detach first: once setInstance(null) runs, getInstance would return a new controller
        // instead of the registered one.
        User.removeUserListener(TradeInListController.getInstance());
        TradeInListController.setInstance(null);
    }

    @Test
    public void studentHomeShowsTheDealsAndAfterSignInTheWelcome() throws Exception {
        // Fails at once when the resources are not the student variant, because every later step
        // expects student screens.
        assertEquals("true", RuntimeEnvironment.getApplication().getString(R.string.config_isStudent));
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        StudentHomeView view = (StudentHomeView) home.getCurrentView();
        // The first start shows the EULA dialog; pressing its positive button accepts it, as a
        // first-time user would.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The deals of the day, each pane with its own product's picture.
        final ViewGroup flipper = (ViewGroup) view.findViewById(R.id.student_home_deal_flipper);
        // The vector is cleared and refilled on each poll, so it only holds panes whose image has
        // already loaded as a BitmapDrawable. The wait ends when exactly three such panes exist,
        // in flipper order.
        final Vector<DealFlipperPane> panes = new Vector<DealFlipperPane>();
        waitFor(() -> {
            panes.clear();
            for (int i = 0; i < flipper.getChildCount(); i++) {
                if (flipper.getChildAt(i) instanceof DealFlipperPane
                        && ((ImageView) flipper.getChildAt(i).findViewById(R.id.deal_pane_image)).getDrawable() instanceof BitmapDrawable) {
                    panes.addElement((DealFlipperPane) flipper.getChildAt(i));
                }
            }
            return panes.size() == 3;
        });
        // Titles and first-pixel colours are matched by index, so pane i must be the i-th deal the
        // server returns.
        String[] titles = { "Garden Weather Station", "The Quiet Garden", "Plush Owl" };
        int[] colours = { 0xFF3C9D5D, 0xFF4E8A3C, 0xFF8D6E63 };
        for (int i = 0; i < 3; i++) {
            assertEquals(titles[i], text(panes.elementAt(i), R.id.deal_item_title));
            ImageView image = (ImageView) panes.elementAt(i).findViewById(R.id.deal_pane_image);
            assertEquals(colours[i], ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(0, 0));
        }
        // The home call reported the start.
        assertEquals(1, Platform.Factory.getInstance().getDataStore().getInt(DataStore.APPLICATION_START_COUNT_KEY));

        // A swipe turns the flipper; a tap opens the deal or the learn-more page on show.
        ViewSwiper swiper = (ViewSwiper) flipper;
        // Touching from 0.75 to 0.25 of the width is a leftward swipe that moves to the next
        // child. The modulo wraps the expected index: with 4 children and child 3 on show, the
        // next is 0.
        int shown = swiper.getDisplayedChild();
        touch(swiper, 0.75f, 0.25f);
        assertEquals((shown + 1) % swiper.getChildCount(), swiper.getDisplayedChild());
        // Shows the third deal pane, so a tap at mid-width opens that product's details page
        // inside the home activity.
        swiper.setDisplayedChild(swiper.indexOfChild(panes.elementAt(2)));
        touch(swiper, 0.5f);
        assertEquals("Plush Owl", text(home.getCurrentView(), R.id.item_title));
        // popView returns to the student home so that the learn-more pane can be shown and tapped.
        home.popView();
        swiper.setDisplayedChild(swiper.indexOfChild(view.findViewById(R.id.student_home_learn_about_student)));
        touch(swiper, 0.5f);
        assertEquals(AmazonBrandedStudentWebActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // Back from a search, the home shows again, each time.
        EditText search = (EditText) view.findViewById(R.id.student_home_search_input);
        // Clicking the field and typing hide the home behind the search it opens (INVISIBLE). Each
        // run of the loop restarts the activity as a return from the search and expects the home
        // visible again. Setting new text at the end of each run hides the home again for the next
        // run, so the check holds twice in a row.
        search.performClick();
        search.setText("garden");
        for (int i = 0; i < 2; i++) {
            assertEquals(View.INVISIBLE, view.getVisibility());
            controller.pause().stop().restart().start().resume();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(View.VISIBLE, view.getVisibility());
            search.setText("owl");
        }
        // Before sign-in the home still shows the sign-in question, not a welcome.
        assertEquals(home.getString(R.string.student_home_sign_in_message_question), text(view, R.id.student_home_sign_in_text));

        // Signing in from the home page: back on it, it welcomes the user.
        view.findViewById(R.id.student_sign_in_view).performClick();
        // The sign-in view starts the login activity; its intent is completed with the credentials
        // here.
        signInWith(shadowOf(home).getNextStartedActivity(), "pat@example.com");
        // Returning to the home (restart and resume) is what makes it refresh the sign-in line to
        // the welcome text.
        controller.pause().stop().restart().start().resume();
        waitFor(() -> text(view, R.id.student_home_sign_in_text).equals("Welcome, pat"));
    }

    @Test
    public void aFailedSubscriptionStatusCallIsSentAgainOnTheNextVisit() throws Exception {
        // Storing the accepted EULA version skips the dialog, and the flag claims the last user
        // was a student, so the test can watch the failed call clear it.
        final DataStore dataStore = Platform.Factory.getInstance().getDataStore();
        dataStore.putInt(DataStore.ACCEPTED_EULA_VERSION, 1);
        dataStore.putBoolean(StudentHomeView.KEY_LAST_USER_WAS_STUDENT, true);
        signInAs("pat@college.edu");
        // The port is kept before the server stops, because the app's service URL points at it and
        // the new server must listen on the same port.
        int port = URI.create(server.getUrl()).getPort();
        server.stop();

        // With the server down, the subscription status call on this home visit fails.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        final ViewGroup flipper = (ViewGroup) controller.get().findViewById(R.id.student_home_deal_flipper);
        final View learnMore = controller.get().findViewById(R.id.student_home_learn_about_student);
        // The failed status call counts as "not a student".
        waitFor(() -> !dataStore.getBoolean(StudentHomeView.KEY_LAST_USER_WAS_STUDENT));

        // The new stand-in has no sessions: the app signs in again.
        server = ShopServer.start(port);
        // The new server keeps no sessions from the old one, so the user signs in again before the
        // next visit.
        signIn("pat@college.edu");
        controller.pause().stop().restart().start().resume();
        // The next visit asks again: a student, so the learn-more pane goes.
        waitFor(() -> dataStore.getBoolean(StudentHomeView.KEY_LAST_USER_WAS_STUDENT));
        // Once the user counts as a student, the learn-more pane is removed from the flipper, so
        // indexOfChild gives -1.
        assertEquals(-1, flipper.indexOfChild(learnMore));
    }

    @Test
    public void sellYourStuffShowsTradeInValuesAndTradeInAddsToTheBadgedList() throws Exception {
        signInAs("pat@example.com");
        ActivityController<SellYourStuffActivity> controller = Robolectric.buildActivity(SellYourStuffActivity.class).setup();
        SellYourStuffActivity sell = controller.get();
        // The activity first shows something else until the Sell your stuff view is in place;
        // idling then flushes the main-looper work its setup posted.
        waitFor(() -> sell.getCurrentView() instanceof SellYourStuffView);
        shadowOf(Looper.getMainLooper()).idle();
        EditText field = (EditText) sell.findViewById(R.id.sell_your_stuff_search);
        // Typing hides the screen behind the search it opens; back from the search, it shows.
        field.setText("r");
        // Typing the first letter opens the search and hides this screen; the restart, standing
        // for a return from it, must make the screen visible again.
        controller.pause().stop().restart().start().resume();
        assertEquals(View.VISIBLE, sell.getCurrentView().getVisibility());
        SearchActivity.setPreviousSearchTerm("river");
        field.setText("river");
        // Enter in the field starts the search activity; its intent carries TradeinSearch=true, so
        // results show trade-in values.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        Intent search = shadowOf(sell).getNextStartedActivity();
        assertTrue(search.getBooleanExtra("TradeinSearch", false));

        // The search activity is built from the very intent the screen started.
        SearchResultsView results = results(search);
        assertEquals("1. River of Night", rowText(results, 0, R.id.item_title));
        assertEquals("Get up to $6.00", rowText(results, 0, R.id.sell_your_stuff_get_up_to_price));

        // Trade in: the item goes on the list, the phone buzzes, and the menu badge counts it.
        row(results, 0).findViewById(R.id.item_trade_in_button).performClick();
        // The trade-in button's add runs in the background; the total quantity reaching 1 shows it
        // has finished.
        waitFor(() -> TradeInListController.getInstance().getTradeInListTotalQuantity() == 1);
        assertTrue(shadowOf((Vibrator) sell.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
        // The badge icon for a count of 1 is the "new_1" drawable; a later test checks "new_2" for
        // two items.
        assertEquals(R.drawable.android_menu_student_tradein_list_new_1,
                shadowOf(StudentUIUtils.badgedIconForCountOfTradeinListQuantity(sell)).getCreatedFromResId());

        // A trade-in search is narrowed to the first department that has trade-ins, where a title
        // with no trade-in value shows as not eligible; alone, such a title is not found.
        final SearchResultsView none = (SearchResultsView) Robolectric.buildActivity(SearchActivity.class,
                new Intent().putExtra(SearchManager.QUERY, "kite").putExtra("TradeinSearch", true)).setup().get().getCurrentView();
        // A search that finds nothing never narrows to a department, so results() would not
        // finish; this waits for an available count of 0 instead.
        waitFor(() -> none.getBrowser().getAvailableCount() == 0);
        assertEquals("Your search \"kite\" did not match any products.", text(none, R.id.search_results_status));
        // The "*" query matches every product. Its fifth row (index 4) has no trade-in value, so
        // it shows the not-eligible text and hides the trade-in button.
        results = results(new Intent().putExtra(SearchManager.QUERY, "*").putExtra("TradeinSearch", true));
        assertEquals("5. Blue Water Sailing", rowText(results, 4, R.id.item_title));
        assertEquals(sell.getString(R.string.sell_your_stuff_no_tradein_price),
                rowText(results, 4, R.id.sell_your_stuff_get_up_to_price));
        assertEquals(View.GONE, row(results, 4).findViewById(R.id.item_trade_in_button).getVisibility());
    }

    @Test
    public void tradeInOnTheProductPageSaysWhenTheListNeedsAttention() throws Exception {
        // The product page's trade-in button needs a signed-in user.
        signInAs("pat@example.com");
        // The list holds as many River of Night as it may; one more leaves that item with an error.
        for (int i = 0; i < 6; i++) {
            add("B000000102");
        }
        // The product page opens from an ACTION_VIEW intent whose URI carries the ASIN as a query
        // parameter.
        ProductDetailsActivity page = Robolectric.buildActivity(ProductDetailsActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("amazon://?ASIN=B000000201"))).setup().get();
        final View box = page.findViewById(R.id.tradein_box);
        // The trade-in box stays hidden until the product's trade-in value arrives.
        waitFor(() -> box.getVisibility() == View.VISIBLE);
        assertEquals("$1.50", text(box, R.id.trade_in_gift_amount));

        box.findViewById(R.id.trade_in_button).performClick();
        // The wait on a total of 6 shows that the list reload after the tap has finished, before
        // the dialog is checked.
        waitFor(() -> TradeInListController.getInstance().getTradeInListTotalQuantity() == 6);
        String attention = page.getString(R.string.trade_in_errors_require_attention);
        // Every shown dialog is checked, not only the latest, and only a dialog still showing, of
        // the app's alert type and with the exact attention message counts.
        waitFor(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && dialog instanceof AmazonAlertDialog
                        && attention.equals(shadowOf((AlertDialog) dialog).getMessage().toString())) {
                    return true;
                }
            }
            return false;
        });
    }

    @Test
    public void tradeInListChangesAQuantityAndRemovesAnItem() throws Exception {
        signInAs("pat@example.com");
        add("B000000102");
        add("B000000201");
        // One trade-in of each product: 1 × $6.00 + 1 × $1.50 gives the $7.50 subtotal.
        ActivityController<TradeInListActivity> controller = Robolectric.buildActivity(TradeInListActivity.class).setup();
        TradeInListActivity activity = controller.get();
        final ViewGroup rows = (ViewGroup) activity.findViewById(R.id.trade_in_items_list);
        final TextView subtotal = (TextView) activity.findViewById(R.id.trade_in_list_subtotal);
        waitFor(() -> rows.getChildCount() == 2);
        assertEquals("$7.50", subtotal.getText().toString());

        Spinner quantity = (Spinner) rows.getChildAt(0).findViewById(R.id.trade_in_item_quantity);
        // The listener is called directly, as a user's pick of position 2 would call it. The
        // subtotal then goes from $7.50 to $19.50, a rise of $12.00, which is two more at $6.00:
        // row 0 now holds 3 × $6.00 plus 1 × $1.50.
        quantity.getOnItemSelectedListener().onItemSelected(quantity, null, 2, 2);
        waitFor(() -> subtotal.getText().toString().equals("$19.50"));

        // Removing row 1, the $1.50 item, leaves 3 × $6.00 = $18.00.
        rows.getChildAt(1).findViewById(R.id.trade_in_item_remove_button).performClick();
        waitFor(() -> rows.getChildCount() == 1);
        assertEquals("$18.00", subtotal.getText().toString());

        // Once the screen is gone it no longer hears of the list: a failed load alerts nobody.
        controller.pause().stop().destroy();
        // The dialog count is taken before the failing load, so any alert raised by it would show
        // up as a higher count.
        int dialogs = ShadowDialog.getShownDialogs().size();
        server.stop();
        // With the server stopped this load fails; the destroyed screen must not react to it.
        TradeInListController.getInstance().loadTradeInList(null);
        // Polling until loading stops makes sure the failure has been handled before the dialog
        // count is compared.
        waitFor(() -> !TradeInListController.getInstance().tradeInListIsLoading());
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void pipelinePicksAnAddressAndAShipperAndConfirmsWithTheMailByDate() throws Exception {
        signInAs("pat@example.com");
        add("B000000104");
        ActivityController<TradeInPipelineActivity> controller = Robolectric.buildActivity(TradeInPipelineActivity.class).setup();
        TradeInPipelineActivity activity = controller.get();
        final ViewGroup addresses = (ViewGroup) activity.findViewById(R.id.trade_in_list_address_group);
        // The signed-in user has two addresses; picking the second (index 1) leads on to the
        // shipper choice.
        waitFor(() -> addresses.getChildCount() == 2);
        assertEquals("Tacoma, WA 98402", text(addresses.getChildAt(1), R.id.trade_in_city_state_zip));
        addresses.getChildAt(1).findViewById(R.id.trade_in_address_clickable_view).performClick();

        // The shipper group lives in the next pipeline view, so it is looked up from the current
        // view, not the activity's first one.
        final ViewGroup shippers = (ViewGroup) activity.getCurrentView().findViewById(R.id.trade_in_list_shippers_group);
        waitFor(() -> shippers.getChildCount() == 2);
        assertEquals("Parcel Post", text(shippers.getChildAt(0), R.id.trade_in_shipper_name));
        shippers.getChildAt(0).findViewById(R.id.trade_in_shipper_clickable_view).performClick();
        // Started again from the summary, the pipeline goes once more from the address.
        controller.pause().stop().restart().start().resume();
        ((ViewGroup) activity.findViewById(R.id.trade_in_list_address_group)).getChildAt(1)
                .findViewById(R.id.trade_in_address_clickable_view).performClick();
        ((ViewGroup) activity.findViewById(R.id.trade_in_list_shippers_group)).getChildAt(0)
                .findViewById(R.id.trade_in_shipper_clickable_view).performClick();

        // After the second pass, the summary shows the total for the one traded item and the
        // chosen address.
        View summary = activity.getCurrentView();
        assertEquals("$8.00", text(summary, R.id.trade_in_list_total));
        assertEquals("Tacoma, WA 98402", text(summary, R.id.trade_in_city_state_zip));
        summary.findViewById(R.id.trade_in_list_summary_submit_button).performClick();
        waitFor(() -> activity.getCurrentView() instanceof TradeInPipelineConfirmationView);
        // The mail-by date is today plus seven days in US long form (full month name, day,
        // four-digit year), so the expected text follows the day the test runs.
        String date = LocalDate.now().plusDays(7).format(DateTimeFormatter.ofPattern("MMMM d, yyyy", Locale.US));
        assertEquals("Your trade-in is submitted. Please mail your items by " + date + ".",
                text(activity.getCurrentView(), R.id.trade_in_pipeline_mail_by_text));
        // After submission the controller reloads the list; a non-null list with quantity 0 shows
        // that the submitted items were cleared.
        waitFor(() -> TradeInListController.getInstance().getTradeInList() != null
                && TradeInListController.getInstance().getTradeInListTotalQuantity() == 0);
    }

    @Test
    public void studentMenuBadgesTheTradeInListAndOpensIt() throws Exception {
        signInAs("pat@example.com");
        add("B000000102");
        add("B000000201");
        // The stored EULA version skips the dialog so that the menu can be built at once.
        Platform.Factory.getInstance().getDataStore().putInt(DataStore.ACCEPTED_EULA_VERSION, 1);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The menu is filled by hand through the activity's own create and prepare callbacks, so
        // the badge reflects the two trade-ins added above.
        RoboMenu menu = new RoboMenu(home);
        home.onCreateOptionsMenu(menu);
        home.onPrepareOptionsMenu(menu);
        MenuItem tradeInList = null;
        // The trade-in list item is found by its title; if several matched, the last would win. If
        // none matches, the later getIcon call fails with a NullPointerException.
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).getTitle().toString().equals(home.getString(R.string.trade_in_list_menu_item))) {
                tradeInList = menu.getItem(i);
            }
        }
        assertEquals(R.drawable.android_menu_student_tradein_list_new_2,
                shadowOf(tradeInList.getIcon()).getCreatedFromResId());
        // The item starts the trade-in list for a result, not with a plain startActivity.
        home.onOptionsItemSelected(tradeInList);
        assertEquals(TradeInListActivity.class.getName(),
                shadowOf(home).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void learnMoreHandsSignInToTheAppAndTheSessionToThePage() throws Exception {
        // The student app's start sets up its cookie managers.
        Platform.Factory.getInstance().getDataStore().putInt(DataStore.ACCEPTED_EULA_VERSION, 1);
        // The home activity is built only for its start-up effects; the web activity depends on
        // them.
        Robolectric.buildActivity(HomeActivity.class).setup();
        AmazonBrandedStudentWebActivity activity = Robolectric.buildActivity(AmazonBrandedStudentWebActivity.class).setup().get();
        // The WebView is the second child of the activity's current view.
        WebView web = (WebView) ((ViewGroup) activity.getCurrentView()).getChildAt(1);
        String page = server.getUrl() + "pages/student_join.html";
        assertEquals(page, shadowOf(web).getLastLoadedUrl());

        // The page's sign-in link opens the app's sign-in.
        WebViewClient client = shadowOf(web).getWebViewClient();
        // A link to the page with the "#sign-in" fragment is taken over by the app and starts its
        // login activity as a user-initiated sign-in.
        client.shouldOverrideUrlLoading(web, page + "#sign-in");
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertTrue(login.getBooleanExtra("USER_INITIATED_LOGIN", false));
        signInWith(login, "pat@college.edu");

        // Signed in, the page gets the app's session once, however often it starts, also after the app
        // has started again.
        Robolectric.buildActivity(HomeActivity.class).setup();
        // Starting the page twice must still leave a single session cookie.
        client.onPageStarted(web, page, null);
        client.onPageStarted(web, page, null);
        // The pattern allows exactly one name=value pair with no comma or semicolon, so a second
        // cookie, or a session-id added twice, would fail it.
        assertTrue(CookieManager.getInstance().getCookie(page).matches("session-id=[^,;]+"));
    }

    /**
     * A touch across the flipper at the middle height of its pane on show, from and through the
     * fractions of its width; one fraction is a tap.
     */
    private static void touch(ViewSwiper view, float... xs) {
        // All events share one timestamp; idling first lets layout finish, so the shown pane's
        // height and the flipper's width are real. On a 400-pixel-wide flipper, touch(view, 0.75f,
        // 0.25f) goes down at x=300, moves to 100 and lifts at 100; a single fraction puts down
        // and up at the same point.
        long time = SystemClock.uptimeMillis();
        shadowOf(Looper.getMainLooper()).idle();
        float y = view.getCurrentView().getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, xs[0] * view.getWidth(), y, 0));
        for (int i = 1; i < xs.length; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, xs[i] * view.getWidth(), y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, xs[xs.length - 1] * view.getWidth(), y, 0));
    }

    /**
     * Signs in through a freshly built explicit intent for the login activity.
     */
    private static void signInAs(String email) throws Exception {
        signInWith(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class), email);
    }

    /**
     * Fills in the email and a fixed password, submits, and blocks until User reports a signed-in
     * user.
     */
    private static void signInWith(Intent intent, String email) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        ((EditText) login.findViewById(R.id.login_email)).setText(email);
        ((EditText) login.findViewById(R.id.login_password)).setText("secret");
        login.findViewById(R.id.login_sign_in_button).performClick();
        // Sign-in runs in the background, so callers may only go on after this wait.
        waitFor(() -> User.isLoggedIn());
    }

    /**
     * Adds one trade-in through the shared controller and waits until its service call has
     * finished, so consecutive calls never overlap.
     */
    private static void add(String asin) throws Exception {
        TradeInListController controller = TradeInListController.getInstance();
        controller.addToTradeInList(asin, null, RuntimeEnvironment.getApplication());
        waitFor(() -> !controller.hasServiceCallRunning());
    }

    /**
     * Waits until the results have narrowed to a department and the first page has arrived. That
     * is all available items up to 8: with 5 available it waits for 5, with 20 for 8.
     */
    private static SearchResultsView results(Intent intent) throws Exception {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        final SearchResultsView view = (SearchResultsView) activity.getCurrentView();
        // A trade-in search that finds anything goes on to narrow to a department.
        waitFor(() -> view.getBrowser().hasCategoryResult()
                && view.getBrowser().getReceivedCount() == Math.min(view.getBrowser().getAvailableCount(), 8));
        return view;
    }

    /**
     * Adapter positions count the list's header views, so the index is shifted past them; a null
     * convertView makes the adapter build a fresh row.
     */
    private static View row(ListView view, int index) {
        return view.getAdapter().getView(index + view.getHeaderViewsCount(), null, view);
    }

    private static String rowText(ListView view, int index, int id) {
        return text(row(view, index), id);
    }

    /**
     * Throws if the id is not found under the parent or the view is not a TextView.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
