package com.amazon.mShop.control.item;

import com.amazon.mShop.control.GenericSubscriber;

/**
 * Told, on the UI thread, as a {@link ProductController}'s data arrives.
 */
public interface ProductSubscriber extends GenericSubscriber {
    /**
     * Some of the product's data changed.
     */
    public void onProductUpdated();

    /**
     * The price or the gold box savings changed.
     */
    public void onPriceBlockUpdated();

    /**
     * The main image changed; see {@link ProductController#getImage()}.
     */
    public void onImageChanged();

    /**
     * The product call ended with all its data.
     */
    public void onServiceCallComplete();
}
