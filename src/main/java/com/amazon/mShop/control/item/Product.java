package com.amazon.mShop.control.item;

import com.amazon.rio.j2me.client.services.mShop.BasicOfferListing;
import com.amazon.rio.j2me.client.services.mShop.BasicProductInfo;

/**
 * An item of a list that stands for a product, such as a wish list item.
 */
public interface Product {
    public BasicProductInfo getBasicProduct();

    public BasicOfferListing getBasicOffer();

    /**
     * @return where in the application the product was found
     */
    public ClickStreamTag getClickStreamTag();
}
