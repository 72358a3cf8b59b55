package com.amazon.mShop.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.SearchManager;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;

import com.amazon.mShop.model.auth.User;
import com.amazon.mShop.search.SearchActivity;
import com.amazon.mShop.student.sellyourstuff.SellYourStuffActivity;
import com.amazon.mShop.student.sellyourstuff.SellYourStuffView;
import com.amazon.mShop.student.home.SubscriptionStatusController;
import com.amazon.mShop.student.home.SubscriptionStatusSubscriber;
import com.amazon.mShop.student.tradeinlist.TradeInListController;
import com.amazon.mShop.student.tradeinlist.TradeInListSubscriber;
import com.amazon.mShop.student.tradeinpipeline.TradeInPipelineController;
import com.amazon.mShop.student.tradeinpipeline.TradeInPipelineSubscriber;
import com.amazon.mShop.student.util.StudentUIUtils;
import com.amazon.rio.j2me.client.services.ServiceCall;
import com.amazon.rio.j2me.client.services.mShop.TradeInItem;
import com.amazon.rio.j2me.client.services.mShop.TradeInList;

import java.net.URI;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.Vector;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import shopstub.ShopServer;

/**
 * The student build's jobs, against the shop stand-in: subscription status, the trade-in list and
 * the trade-in pipeline.
 */
public class StudentTest extends ShopTestCase {

    private final Vector<String> errors = new Vector<String>();

    @Before
    public void freshTradeInList() {
        User.removeUserListener(TradeInListController.getInstance());
        TradeInListController.setInstance(null);
    }

    @Test
    public void aFailedSubscriptionStatusCallIsSentAgainOnTheNextVisit() throws Exception {
        signIn("pat@college.edu");
        final int[] status = { -1 };
        SubscriptionStatusController controller = new SubscriptionStatusController(new SubscriptionStatusSubscriber() {
            public void onReceiveSubscriptionStatus(int s) {
                status[0] = s;
            }

            public void onError(Exception e, ServiceCall sc) {
                errors.addElement(e.toString());
            }
        });
        int port = URI.create(server.getUrl()).getPort();
        server.stop();
        controller.doGetSubscriptionStatus(SubscriptionStatusController.AXSubscriptionPlanAmazonStudent, null);
        waitFor(() -> errors.size() == 1);

        server = ShopServer.start(port);
        signIn("pat@college.edu");
        controller.doGetSubscriptionStatus(SubscriptionStatusController.AXSubscriptionPlanAmazonStudent, null);
        waitFor(() -> status[0] != -1);
        assertEquals(SubscriptionStatusController.AXSubscriptionStatusActive, status[0]);
    }

    @Test
    public void tradeInListAddsChangesAndRemovesItems() throws Exception {
        signIn("pat@example.com");
        TradeInListController controller = TradeInListController.getInstance();
        final Vector<String>[] messages = new Vector[1];
        controller.addTradeInListSubscriber(new TradeInListSubscriber() {
            public void onTradeInListReceived(TradeInList list, Vector<String> errorMessages) {
                messages[0] = errorMessages;
            }

            public void onError(Exception e, ServiceCall sc) {
                fail(e.toString());
            }
        });
        add(controller, "B000000102");
        add(controller, "B000000102");
        add(controller, "B000000201");
        assertEquals(R.drawable.android_menu_student_tradein_list_new_3, shadowOf(
                StudentUIUtils.badgedIconForCountOfTradeinListQuantity(RuntimeEnvironment.getApplication())).getCreatedFromResId());
        assertEquals("$13.50", controller.getTradeInList().getTotalPrice());

        // A product with no trade-in value is not added, and the controller says so.
        add(controller, "B000000105");
        assertEquals("[" + RuntimeEnvironment.getApplication().getString(R.string.trade_in_list_could_not_add_error) + "]",
                messages[0].toString());

        TradeInItem river = (TradeInItem) controller.getTradeInList().getItems().elementAt(0);
        controller.updateCondition(river, "Good", null);
        waitFor(() -> !controller.hasServiceCallRunning());
        river = (TradeInItem) controller.getTradeInList().getItems().elementAt(0);
        assertEquals("$4.20", TradeInListController.priceForItem(river));
        assertEquals("$9.90", controller.getTradeInList().getTotalPrice());
        controller.updateQuantity(river, 1, null);
        waitFor(() -> !controller.hasServiceCallRunning());
        assertEquals("$5.70", controller.getTradeInList().getTotalPrice());
        river = (TradeInItem) controller.getTradeInList().getItems().elementAt(0);
        controller.deleteItem(river, null);
        waitFor(() -> !controller.hasServiceCallRunning());
        assertEquals(1, controller.getTradeInList().getItems().size());
        assertEquals("$1.50", controller.getTradeInList().getTotalPrice());
    }

    @Test
    public void pipelineSubmitsFromAnAddressWithAShipperAndGivesTheMailByDate() throws Exception {
        signIn("pat@example.com");
        TradeInListController list = TradeInListController.getInstance();
        add(list, "B000000104");
        final int[] updates = { 0 };
        TradeInPipelineController pipeline = new TradeInPipelineController();
        pipeline.addSubscriber(new TradeInPipelineSubscriber() {
            public void onTradeInPipelineModelDidUpdate(TradeInPipelineController controller) {
                updates[0]++;
            }

            public void onError(Exception e, ServiceCall sc) {
                fail(e.toString());
            }
        });
        pipeline.initiateTradeInPipeline(null);
        waitFor(() -> updates[0] == 1);
        assertEquals(2, pipeline.getAddresses().size());
        pipeline.setSelectedShipFromAddress(pipeline.getAddresses().elementAt(1));
        pipeline.getAvailableShippers(null);
        waitFor(() -> updates[0] == 3);
        assertEquals(2, pipeline.getShippers().size());
        pipeline.setSelectedShipper(pipeline.getShippers().elementAt(0));
        pipeline.submit(null);
        waitFor(() -> pipeline.getSuccess());
        assertEquals(LocalDate.now().plusDays(7).format(DateTimeFormatter.ofPattern("MMMM d, yyyy", Locale.US)),
                pipeline.getShipByDate());
        waitFor(() -> list.getTradeInList() != null && list.getTradeInList().getItems().isEmpty());
    }

    @Test
    public void sellYourStuffStartsATradeInSearch() throws Exception {
        SellYourStuffActivity sell = Robolectric.buildActivity(SellYourStuffActivity.class).setup().get();
        waitFor(() -> sell.getCurrentView() instanceof SellYourStuffView);
        shadowOf(Looper.getMainLooper()).idle();
        EditText field = (EditText) sell.findViewById(R.id.sell_your_stuff_search);
        SearchActivity.setPreviousSearchTerm("river");
        field.setText("river");
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));

        Intent search = shadowOf(sell).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("river", search.getStringExtra(SearchManager.QUERY));
        assertTrue(search.getBooleanExtra("TradeinSearch", false));
    }

    private static void add(TradeInListController controller, String asin) throws Exception {
        controller.addToTradeInList(asin, null, RuntimeEnvironment.getApplication());
        waitFor(() -> !controller.hasServiceCallRunning());
    }
}
