package com.amazon.mShop.control.item;

import com.amazon.mShop.control.TaskCallback;
import com.amazon.mShop.control.cart.CartController;
import com.amazon.mShop.control.wishlist.WishListController;
import com.amazon.mShop.control.wishlist.WishListSubscriber;

/**
 * What the buy box of a product offers: add to cart, add to wish list, or buying in a friend
 * app when the product is sold there.
 */
public class BuyBoxController {

    private final ProductController mProductController;

    private final boolean mWishListEnabled;

    private WishListController mWishListController;

    public BuyBoxController(ProductController productController) {
        this(productController, true);
    }

    /**
     * @param wishListEnabled false where the product may not go to a wish list, as the deal of
     *                        the day, sold only at its deal price
     */
    public BuyBoxController(ProductController productController, boolean wishListEnabled) {
        mProductController = productController;
        mWishListEnabled = wishListEnabled;
    }

    public ProductController getProductController() {
        return mProductController;
    }

    public boolean isWishListEnabled() {
        return mWishListEnabled;
    }

    /**
     * @return whether there is an offer to put in the cart
     */
    public boolean canAddToCart() {
        return mProductController.getBasicOffer() != null && !mProductController.shouldBuyFromFriendApp();
    }

    public boolean shouldBuyFromFriendApp() {
        return mProductController.shouldBuyFromFriendApp();
    }

    /**
     * Adds the product's offer to the cart; CartController's subscribers get the new cart.
     */
    public void addToCart(TaskCallback taskCallback) {
        ClickStreamTag tag = mProductController.getClickStreamTag();
        CartController.getInstance().addToCart(mProductController.getAsin(), mProductController.getOfferId(),
                null, null, mProductController.getDealId(), tag == null ? null : tag.getTag(), taskCallback);
    }

    /**
     * Adds the product to the user's wish list; subscriber is asked to sign the user in first
     * when the server wants it.
     */
    public void addToWishList(WishListSubscriber subscriber, TaskCallback taskCallback) {
        mWishListController = new WishListController(subscriber);
        mWishListController.addToWishList(mProductController.getAsin(), taskCallback);
    }

    /**
     * Stops a running wish list call.
     */
    public void cancel() {
        if (mWishListController != null) {
            mWishListController.cancel();
        }
    }
}
