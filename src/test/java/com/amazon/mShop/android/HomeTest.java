package com.amazon.mShop.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.amazon.rio.j2me.client.services.mShop.HomeItem;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The start, the home page, the options menu and the screens it opens, against the shop
 * stand-in.
 */
public class HomeTest extends ShopTestCase {

    @Test
    public void homePagePhonesHomeAndListsTheItems() throws Exception {
        AmazonActivity activity = Robolectric.buildActivity(AmazonActivity.class).setup().get();
        activity.setRootView(View.inflate(activity, R.layout.home, null));
        final ListView items = (ListView) activity.findViewById(R.id.home_items);
        waitFor(() -> items.getCount() == 4);

        assertEquals("Welcome to the shop", text(activity, R.id.home_title));
        assertEquals("20 products in 4 departments", text(activity, R.id.home_subtitle));
        assertTrue(text(activity, R.id.home_notification).startsWith("Welcome!"));
        assertEquals("A Short History of Maps", ((HomeItem) items.getItemAtPosition(0)).getBasicProduct().getTitle());
    }

    private static String text(AmazonActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
