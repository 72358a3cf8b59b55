package com.amazon.mShop.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.amazon.mShop.android.account.LoginActivity;
import com.amazon.mShop.android.account.LogoutActivity;
import com.amazon.mShop.android.localeswitch.LocaleSwitchActivity;
import com.amazon.mShop.android.youraccount.YourAccountActivity;
import com.amazon.mShop.homeitems.HomeItemsActivity;
import com.amazon.mShop.model.auth.User;
import com.amazon.mShop.platform.AppLocale;
import com.amazon.mShop.platform.Platform;
import com.amazon.rio.j2me.client.services.mShop.HomeItem;
import com.amazon.rio.j2me.client.services.mShop.ProductRequest;
import com.amazon.rio.j2me.client.services.mShop.ProductResponseListener;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start, the home page, the options menu and the screens it opens, against the shop
 * stand-in.
 */
public class HomeTest extends ShopTestCase {

    @Test
    public void homePagePhonesHomeAndListsTheItems() throws Exception {
        AmazonActivity activity = Robolectric.buildActivity(AmazonActivity.class).setup().get();
        View home = View.inflate(activity, R.layout.home, null);
        activity.setRootView(home);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog eula = (AlertDialog) ShadowDialog.getLatestDialog();
        eula.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        new AmazonActivity.DelayedInitializer((DelayedInitView) home, true);
        final ListView items = (ListView) activity.findViewById(R.id.home_items);
        waitFor(() -> items.getCount() == 4);

        assertEquals("Welcome to the shop", text(activity, R.id.home_title));
        assertEquals("20 products in 4 departments", text(activity, R.id.home_subtitle));
        assertTrue(text(activity, R.id.home_notification).startsWith("Welcome!"));
        assertEquals("A Short History of Maps", ((HomeItem) items.getItemAtPosition(0)).getBasicProduct().getTitle());
    }

    @Test
    public void yourAccountSignsInAndOut() throws Exception {
        ActivityController<YourAccountActivity> controller = Robolectric.buildActivity(YourAccountActivity.class).setup();
        YourAccountActivity account = controller.get();
        assertEquals("You are not signed in.", text(account, R.id.your_account_status));

        account.findViewById(R.id.your_account_sign_in_out_button).performClick();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                shadowOf(account).getNextStartedActivity()).setup().get();
        ((EditText) login.findViewById(R.id.login_email)).setText("pat@example.com");
        ((EditText) login.findViewById(R.id.login_password)).setText("secret");
        login.findViewById(R.id.login_sign_in_button).performClick();
        waitFor(() -> User.isLoggedIn());
        controller.pause().resume();
        assertEquals("Signed in as pat.", text(account, R.id.your_account_status));

        account.findViewById(R.id.your_account_sign_in_out_button).performClick();
        Robolectric.buildActivity(LogoutActivity.class, shadowOf(account).getNextStartedActivity()).setup();
        waitFor(() -> !User.isLoggedIn());
        controller.pause().resume();
        assertEquals("You are not signed in.", text(account, R.id.your_account_status));
    }

    @Test
    public void recommendationsFollowWhatTheUserViewed() throws Exception {
        viewProduct("B000000301");
        HomeItemsActivity recommendations = Robolectric.buildActivity(HomeItemsActivity.class).setup().get();
        final ListView items = (ListView) recommendations.getCurrentView();
        waitFor(() -> items.getCount() == 4);
        // The other electronics, best-rated first.
        assertEquals("Night Light Projector", ((HomeItem) items.getItemAtPosition(0)).getBasicProduct().getTitle());
        assertEquals("USB Desk Fan", ((HomeItem) items.getItemAtPosition(3)).getBasicProduct().getTitle());
    }

    @Test
    public void storeSwitchChangesTheLocale() throws Exception {
        LocaleSwitchActivity stores = Robolectric.buildActivity(LocaleSwitchActivity.class).setup().get();
        ListView list = (ListView) stores.getCurrentView();
        list.performItemClick(null, 3, 3);
        assertEquals("fr_FR", AppLocale.getInstance().getCurrentLocaleName());
        assertTrue(stores.isFinishing());
    }

    /**
     * Asks the stand-in for a product, as the product page does.
     */
    private static void viewProduct(String asin) throws Exception {
        final boolean[] done = { false };
        ProductRequest request = new ProductRequest();
        request.setAsin(asin);
        request.setClickStreamOrigin("test");
        Platform.Factory.getInstance().getMShopService().product(request, (ProductResponseListener) Proxy.newProxyInstance(
                HomeTest.class.getClassLoader(), new Class[] { ProductResponseListener.class }, (proxy, method, args) -> {
                    done[0] |= method.getName().equals("completed");
                    return null;
                }));
        waitFor(() -> done[0]);
    }

    private static String text(AmazonActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
