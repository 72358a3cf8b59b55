package com.amazon.mShop.control.wishlist;

import com.amazon.mShop.control.item.ClickStreamTag;
import com.amazon.mShop.control.item.Product;
import com.amazon.mShop.util.Util;
import com.amazon.rio.j2me.client.services.mShop.BasicOfferListing;
import com.amazon.rio.j2me.client.services.mShop.BasicProductInfo;
import com.amazon.rio.j2me.client.services.mShop.ListItem;

/**
 * Wish list item.
 */
public final class WishListItem implements Product {

    /**
     * The getters read straight from this item, so they fail with a NullPointerException before
     * initializeWishListItem has run.
     */
    private ListItem mItem;

    // List ID
    private String mListId;


    /**
     * Obtains the wishlist item.
     *
     * @param item item from web service call
     * @param wishlistId the list id (wishlist id)
     */
    public final WishListItem initializeWishListItem(ListItem item, String wishlistId) {
        // Just cache service call response
        mItem = item;
        // Cache wish list ID
        mListId = wishlistId;

        // The item is changed in place. A non-empty item title or price overrides the nested
        // product or offer, and each missing one is created, so both getters return non-null after
        // this.
        BasicProductInfo basicProduct;
        if (item.getBasicProduct() == null) {
            basicProduct = new BasicProductInfo();
        } else {
            basicProduct = item.getBasicProduct();
        }

        if (!Util.isEmpty(item.getTitle())) {
            basicProduct.setTitle(item.getTitle());
        }

        // A new object is attached only when none existed. An existing one was already edited in
        // place.
        if (item.getBasicProduct() == null) {
            item.setBasicProduct(basicProduct);
        }

        BasicOfferListing listing;
        if (item.getBasicOffer() == null) {
            listing = new BasicOfferListing();
        } else {
            listing = item.getBasicOffer();
        }

        if (!Util.isEmpty(item.getPrice())) {
            listing.setPrice(item.getPrice());
        }

        if (item.getBasicOffer() == null) {
            item.setBasicOffer(listing);
        }
        // Returns this so a new instance can be created and initialized in one expression.
        return this;
    }

    /**
     * Obtain the list id.
     *
     * @return list id
     */
    public String getListId() {
        return mListId;
    }

    /**
     * Obtain the list item id.
     *
     * @return list item id
     */
    public String getListItemId() {
        return mItem.getListItemId();
    }

    /**
     * @see Product#getBasicOffer()
     */
    @Override
    public BasicOfferListing getBasicOffer() {
        return mItem.getBasicOffer();
    }

    /**
     * @see Product#getBasicProduct()
     */
    @Override
    public BasicProductInfo getBasicProduct() {
        return mItem.getBasicProduct();
    }

    /**
     * Obtain the product URL.
     *
     * @return product URL
     */
    public String getProductUrl() {
        return mItem.getProductUrl();
    }

    /**
     * @see Product#getClickStreamTag()
     */
    @Override
    public ClickStreamTag getClickStreamTag() {
        return ClickStreamTag.ORIGIN_WISHLIST;
    }
}
