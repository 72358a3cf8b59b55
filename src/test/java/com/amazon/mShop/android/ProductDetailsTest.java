package com.amazon.mShop.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.amazon.mShop.android.details.BuyBoxView;
import com.amazon.mShop.control.cart.CartController;
import com.amazon.mShop.control.item.BuyBoxController;
import com.amazon.mShop.control.item.ProductController;
import com.amazon.mShop.control.item.ProductSubscriber;
import com.amazon.rio.j2me.client.services.ServiceCall;
import com.amazon.rio.j2me.client.services.mShop.SearchResult;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The product page and its buy box against the shop stand-in.
 */
public class ProductDetailsTest extends ShopTestCase {

    /**
     * Loads the product with the ASIN and waits for the whole reply.
     */
    private static ProductController load(String asin) throws Exception {
        final boolean[] complete = { false };
        ProductController pc = new ProductController(asin);
        pc.setEnableSimilarItems(true);
        pc.addSubscriber(new ProductSubscriber() {
            public void onProductUpdated() {
            }

            public void onPriceBlockUpdated() {
            }

            public void onImageChanged() {
            }

            public void onServiceCallComplete() {
                complete[0] = true;
            }

            public void onError(Exception e, ServiceCall sc) {
                fail(e.toString());
            }
        });
        waitFor(() -> complete[0]);
        return pc;
    }

    @Test
    public void productControllerLoadsTheProduct() throws Exception {
        ProductController pc = load("B000000302");
        assertEquals("Garden Weather Station", pc.getTitle());
        assertEquals("$49.00", pc.getBasicOffer().getPrice());
        // The other four products of its department are its similar items.
        assertEquals(4, pc.getExtraProduct().getSimilarItems().getTotalCount());
        assertEquals("Pocket Radio",
                ((SearchResult) pc.getExtraProduct().getSimilarItems().getItems().get(0)).getBasicProduct().getTitle());
    }

    @Test
    public void addToCartRaisesTheCartQuantityByOne() throws Exception {
        AmazonActivity activity = Robolectric.buildActivity(AmazonActivity.class).setup().get();
        final CartController cart = CartController.getInstance();
        cart.cart(null);
        waitFor(() -> !cart.hasServiceCallRunning());
        assertEquals(0, cart.getCartTotalQuantity());

        BuyBoxView buyBox = new BuyBoxView(activity, null);
        buyBox.setBuyBoxController(new BuyBoxController(load("B000000101")));
        buyBox.update(false);
        buyBox.findViewById(R.id.buy_box_add_to_cart_button).performClick();
        waitFor(() -> cart.getCartTotalQuantity() == 1);
        buyBox.findViewById(R.id.buy_box_add_to_cart_button).performClick();
        waitFor(() -> cart.getCartTotalQuantity() == 2);
        assertEquals("$25.98", cart.getCartItems().getSubtotal());
    }
}
