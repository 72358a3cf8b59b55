package com.amazon.mShop.control.cart;

import com.amazon.mShop.control.BaseController;
import com.amazon.mShop.control.GenericSubscriber;
import com.amazon.mShop.control.ServiceController;
import com.amazon.mShop.control.TaskCallback;
import com.amazon.mShop.platform.Platform;
import com.amazon.rio.j2me.client.services.ServiceCall;
import com.amazon.rio.j2me.client.services.mShop.AddToCartResponseListener;
import com.amazon.rio.j2me.client.services.mShop.CartAddition;
import com.amazon.rio.j2me.client.services.mShop.CartAdditionRequest;
import com.amazon.rio.j2me.client.services.mShop.CartItem;
import com.amazon.rio.j2me.client.services.mShop.CartItems;
import com.amazon.rio.j2me.client.services.mShop.CartModification;
import com.amazon.rio.j2me.client.services.mShop.CartModificationRequest;
import com.amazon.rio.j2me.client.services.mShop.CartResponseListener;
import com.amazon.rio.j2me.client.services.mShop.ModifyCartResponseListener;
import com.amazon.rio.j2me.client.services.mShop.Null;

import java.util.Vector;

/**
 * The user's shopping cart: adds to it, loads it and changes it, one call at a time, and keeps
 * the last cart the server sent for the menu's badge.
 */
public class CartController extends BaseController
        implements AddToCartResponseListener, CartResponseListener, ModifyCartResponseListener {

    private static CartController sInstance;

    private final Vector<CartSubscriber> subscribers = new Vector<CartSubscriber>();

    private CartItems cartItems;

    private CartController() {
    }

    public static synchronized CartController getInstance() {
        if (sInstance == null) {
            sInstance = new CartController();
        }
        return sInstance;
    }

    public void addCartSubscriber(CartSubscriber subscriber) {
        if (!subscribers.contains(subscriber)) {
            subscribers.addElement(subscriber);
        }
    }

    public void removeCartSubscriber(CartSubscriber subscriber) {
        subscribers.removeElement(subscriber);
    }

    protected GenericSubscriber getSubscriber() {
        return subscribers.isEmpty() ? null : subscribers.firstElement();
    }

    /**
     * Adds one of the offer to the cart.
     *
     * @param listId            the list the item is bought from, or null
     * @param listItemId        its item in that list, or null
     * @param dealId            the deal it is bought in, or null
     * @param clickStreamOrigin where in the application it was found
     */
    public void addToCart(String asin, String offerId, String listId, String listItemId, String dealId,
            String clickStreamOrigin, TaskCallback taskCallback) {
        CartAddition addition = new CartAddition();
        addition.setAsin(asin);
        addition.setOfferId(offerId);
        addition.setListId(listId);
        addition.setListItemId(listItemId);
        addition.setDealId(dealId);
        addition.setQuantity(1);
        Vector<CartAddition> additions = new Vector<CartAddition>();
        additions.addElement(addition);
        CartAdditionRequest request = new CartAdditionRequest();
        request.setAdditions(additions);
        request.setClickStreamOrigin(clickStreamOrigin == null ? "" : clickStreamOrigin);
        serviceCallStarted(ServiceController.getMShopService().addToCart(request, this), taskCallback);
    }

    /**
     * Loads the cart.
     */
    public void cart(TaskCallback taskCallback) {
        serviceCallStarted(ServiceController.getMShopService().cart(new Null(), this), taskCallback);
    }

    /**
     * Changes the quantity of a cart item; 0 removes it.
     */
    public void modifyCart(CartItem item, int newQuantity, TaskCallback taskCallback) {
        CartModification modification = new CartModification();
        modification.setItemId(item.getItemId());
        modification.setAsin(item.getAsin());
        modification.setOldQuantity(item.getQuantity());
        modification.setNewQuantity(newQuantity);
        modification.setIsSavedItem(item.getIsSavedItem());
        Vector<CartModification> modifications = new Vector<CartModification>();
        modifications.addElement(modification);
        CartModificationRequest request = new CartModificationRequest();
        request.setModifications(modifications);
        serviceCallStarted(ServiceController.getMShopService().modifyCart(request, this), taskCallback);
    }

    /**
     * Keeps a cart that came with another call, such as the home call.
     */
    public void setCartItems(CartItems cartItems) {
        this.cartItems = cartItems;
    }

    /**
     * @return the number of items to buy in the last cart the server sent (saved items aside)
     */
    public int getCartTotalQuantity() {
        int total = 0;
        if (cartItems != null && cartItems.getCartItem() != null) {
            for (Object element : cartItems.getCartItem()) {
                CartItem item = (CartItem) element;
                if (!item.getIsSavedItem()) {
                    total += item.getQuantity();
                }
            }
        }
        return total;
    }

    /**
     * The cart was bought: it is empty now.
     */
    public void onCartPurchaseCompleted() {
        cartItems = null;
    }

    /**
     * The reply of addToCart, cart and modifyCart: the whole cart.
     */
    public void completed(final CartItems response, final ServiceCall sc) {
        Platform.Factory.getInstance().invokeLater(new Runnable() {
            public void run() {
                if (isRunningServiceCall(sc)) {
                    serviceCallCompleted();
                    cartItems = response;
                    for (CartSubscriber subscriber : new Vector<CartSubscriber>(subscribers)) {
                        subscriber.onCartReceived(response);
                    }
                }
            }
        });
    }
}
