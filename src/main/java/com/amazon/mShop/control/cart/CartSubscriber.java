package com.amazon.mShop.control.cart;

import com.amazon.mShop.control.GenericSubscriber;
import com.amazon.rio.j2me.client.services.mShop.CartItems;

/**
 * Told, on the UI thread, of the cart the server sent after a cart call.
 */
public interface CartSubscriber extends GenericSubscriber {
    public void onCartReceived(CartItems cart);
}
