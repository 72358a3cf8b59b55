package com.amazon.mShop.control.wishlist;

import com.amazon.mShop.model.auth.UserSubscriber;
import com.amazon.rio.j2me.client.services.mShop.ListList;

import java.util.Vector;

/**
 * Wish list event listener interface.
 */
public interface WishListSubscriber extends UserSubscriber {

    /**
     * The specified list items were added to a wish list.
     */
    public void onWishListItemAdded();

    /**
     * The specified list items were removed from a wish list.
     */
    public void onWishListItemRemoved();

    /**
     * Wishlist IDs.
     *
     * @param wishListIds wishlist IDs
     */
    public void onListLists(Vector wishListIds);

    /**
     * Wishlist info.
     *
     * @param listInfo wishlist info
     */
    public void onListInfo(ListList listInfo);
}
