/*
 * Shows a product's buy box and turns taps on its buttons into BuyBoxController or CartController
 * calls, the purchase screen or the friend app. setBuyBoxController must be called before update,
 * a click or cancel, since all three use the controller; update then shows and enables the buttons
 * from what the controller reports. Add to cart subscribes this view to the shared cart only until
 * the reply or error arrives, which shows the status message or an alert. The view is the
 * Cancellable behind its spinners, so cancelling one runs cancel, which stops the cart call and
 * the controller's work.
 */
package com.amazon.mShop.android.details;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amazon.mShop.android.AmazonActivity;
import com.amazon.mShop.android.R;
import com.amazon.mShop.android.TaskCallbackFactory;
import com.amazon.mShop.android.opl.PurchaseActivity;
import com.amazon.mShop.android.util.UIUtils;
import com.amazon.mShop.control.Cancellable;
import com.amazon.mShop.control.cart.CartController;
import com.amazon.mShop.control.cart.CartSubscriber;
import com.amazon.mShop.control.item.BuyBoxController;
import com.amazon.mShop.control.item.ClickStreamTag;
import com.amazon.mShop.control.item.ProductController;
import com.amazon.mShop.control.wishlist.WishListSubscriber;
import com.amazon.mShop.model.auth.UserSubscriber;
import com.amazon.rio.j2me.client.services.ServiceCall;
import com.amazon.rio.j2me.client.services.mShop.CartItems;
import com.amazon.rio.j2me.client.services.mShop.ListList;

import java.util.Vector;

/**
 * The buy box of a product: a status message and the Add to cart, Buy now, Add to wish list and
 * Buy in the friend app buttons, driven by a {@link BuyBoxController}.
 */
public class BuyBoxView extends LinearLayout implements View.OnClickListener, CartSubscriber,
        WishListSubscriber, Cancellable {

    /**
     * Null until setBuyBoxController is called; update, onClick and cancel dereference it.
     */
    private BuyBoxController mBuyBoxController;

    private final TextView mStatusMessage;
    private final Button mAddToCartButton;
    private final Button mBuyNowButton;
    private final Button mAddToWishListButton;
    private final Button mFriendAppButton;

    public BuyBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.buy_box, this);
        mStatusMessage = (TextView) findViewById(R.id.buy_box_status_message);
        mAddToCartButton = (Button) findViewById(R.id.buy_box_add_to_cart_button);
        mBuyNowButton = (Button) findViewById(R.id.buy_box_buy_now_button);
        mAddToWishListButton = (Button) findViewById(R.id.buy_box_add_to_wish_list_button);
        mFriendAppButton = (Button) findViewById(R.id.buy_box_friend_app_button);
        mAddToCartButton.setOnClickListener(this);
        mBuyNowButton.setOnClickListener(this);
        mAddToWishListButton.setOnClickListener(this);
        mFriendAppButton.setOnClickListener(this);
    }

    public BuyBoxController getBuyBoxController() {
        return mBuyBoxController;
    }

    public void setBuyBoxController(BuyBoxController buyBoxController) {
        mBuyBoxController = buyBoxController;
    }

    /**
     * Shows message above the buttons; null or empty hides it.
     */
    public void setStatusMessage(String message) {
        mStatusMessage.setText(message);
        mStatusMessage.setVisibility(message == null || message.length() == 0 ? GONE : VISIBLE);
    }

    public void update() {
        update(false);
    }

    /**
     * Enables the buttons the product allows; while it is loading, none. A product sold in a
     * friend app is bought there, when that app is installed.
     */
    public void update(boolean isLoading) {
        FriendAppProxy friendApp = FriendAppProxy.Factory.getProxy(mBuyBoxController.getProductController());
        // The friend-app button shows only when the product is bought there and a proxy exists,
        // and it is enabled only when that app can also be started.
        mFriendAppButton.setVisibility(mBuyBoxController.shouldBuyFromFriendApp() && friendApp != null ? VISIBLE : GONE);
        mFriendAppButton.setEnabled(!isLoading && friendApp != null && friendApp.isAbleToStartFriendApp(getContext()));
        // Add to cart and Buy now share one rule: both need the product loaded and addable, and
        // both are hidden when the friend app is the way to buy.
        boolean canBuy = !isLoading && mBuyBoxController.canAddToCart();
        mAddToCartButton.setEnabled(canBuy);
        mBuyNowButton.setEnabled(canBuy);
        mAddToCartButton.setVisibility(mBuyBoxController.shouldBuyFromFriendApp() ? GONE : VISIBLE);
        mBuyNowButton.setVisibility(mBuyBoxController.shouldBuyFromFriendApp() ? GONE : VISIBLE);
        mAddToWishListButton.setVisibility(mBuyBoxController.isWishListEnabled() ? VISIBLE : GONE);
        // Add to wish list needs only a loaded product with an ASIN, and isWishListEnabled decides
        // whether it shows.
        mAddToWishListButton.setEnabled(!isLoading && mBuyBoxController.getProductController().getAsin() != null);
    }

    public void onClick(View v) {
        TaskCallbackFactory taskCallbacks = new TaskCallbackFactory(getContext());
        if (v == mAddToCartButton) {
            CartController cart = CartController.getInstance();
            // One cart call at a time; a tap while one runs is ignored.
            if (cart.hasServiceCallRunning()) {
                return;
            }
            // Subscribing just before the add lets onCartReceived or onError report this add and
            // then unsubscribe, so later cart loads elsewhere don't set the added message here.
            cart.addCartSubscriber(this);
            mBuyBoxController.addToCart(taskCallbacks.getTaskCallback(this, R.string.buy_box_adding_to_cart));
        } else if (v == mFriendAppButton) {
            // update enables this button only when a proxy exists, so the proxy is used here
            // without a null check.
            FriendAppProxy.Factory.getProxy(mBuyBoxController.getProductController()).startFriendApp(getContext());
        } else if (v == mBuyNowButton) {
            ProductController pc = mBuyBoxController.getProductController();
            ClickStreamTag tag = pc.getClickStreamTag();
            // When the product has no click-stream tag, an empty string is passed in its place.
            PurchaseActivity.buyAsin(getContext(), pc.getAsin(), pc.getOfferId(), null, null, pc.getDealId(), null,
                    tag == null ? "" : tag.getTag());
        } else if (v == mAddToWishListButton) {
            mBuyBoxController.addToWishList(this,
                    taskCallbacks.getTaskCallback(this, R.string.buy_box_adding_to_wish_list));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops the subscription so that a cart reply arriving after the view leaves the window
        // doesn't reach it.
        CartController.getInstance().removeCartSubscriber(this);
    }

    public void cancel() {
        CartController cart = CartController.getInstance();
        // Only a running cart call is cancelled; the subscription and the controller's own work
        // are ended in every case.
        if (cart.hasServiceCallRunning()) {
            cart.cancel();
        }
        cart.removeCartSubscriber(this);
        mBuyBoxController.cancel();
    }

    // CartSubscriber

    public void onCartReceived(CartItems cart) {
        // The subscription is removed first in both outcomes, so each add gives one message or one
        // alert.
        CartController.getInstance().removeCartSubscriber(this);
        setStatusMessage(getResources().getString(R.string.buy_box_added_to_cart));
    }

    public void onError(Exception e, ServiceCall sc) {
        CartController.getInstance().removeCartSubscriber(this);
        UIUtils.alert(getContext(), e);
    }

    // WishListSubscriber

    public void onRequiresUserLogin(UserSubscriber.Callback callback) {
        ((AmazonActivity) getContext()).authenticateUser(callback, null);
    }

    /**
     * Wish-list success is shown through the same status line as a cart add.
     */
    public void onWishListItemAdded() {
        setStatusMessage(getResources().getString(R.string.buy_box_added_to_wish_list));
    }

    /**
     * The buy box reports only additions, so removals and list queries show nothing.
     */
    public void onWishListItemRemoved() {
    }

    public void onListLists(Vector wishListIds) {
    }

    public void onListInfo(ListList listInfo) {
    }
}
