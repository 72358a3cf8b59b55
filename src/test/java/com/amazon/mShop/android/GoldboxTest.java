package com.amazon.mShop.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import com.amazon.mShop.control.goldbox.DealsSlotController;
import com.amazon.mShop.control.goldbox.DealsSlotSubscriber;
import com.amazon.rio.j2me.client.services.ServiceCall;
import com.amazon.rio.j2me.client.services.mShop.DealSlot;

import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;

/**
 * The Gold Box deals against the shop stand-in, whose deals file starts with a slot of another
 * category than the deals of the day.
 */
public class GoldboxTest extends ShopTestCase {

    @Test
    public void slotsAndThumbnailsReachTheSubscriberByTheirPositionInTheKeptList() throws Exception {
        final Vector<String> titles = new Vector<String>();
        final Vector<Integer> thumbnails = new Vector<Integer>();
        final DealsSlotController[] controller = { null };
        controller[0] = new DealsSlotController(new DealsSlotSubscriber() {
            public void onDealSlotReceived(int index) {
                titles.addElement(((DealSlot) controller[0].getDealsSlots().get(index)).getDeal().getTitle());
            }

            public void onImageReceived(int index) {
                assertNotNull(((DealSlot) controller[0].getDealsSlots().get(index)).getDeal().getImage());
                thumbnails.addElement(index);
            }

            public void onError(Exception e, ServiceCall sc) {
                fail(e.toString());
            }
        }, 56, 56);
        controller[0].startDealsRequest();
        waitFor(() -> thumbnails.size() == 3);
        assertEquals(Arrays.asList("Garden Weather Station", "The Quiet Garden", "Plush Owl"), titles);
        assertEquals(Arrays.asList(0, 1, 2), thumbnails);
    }
}
