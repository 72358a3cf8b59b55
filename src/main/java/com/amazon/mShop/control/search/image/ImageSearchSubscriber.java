/*
 * A single no-argument completion callback for image search, on top of the generic subscriber
 * methods.
 */
package com.amazon.mShop.control.search.image;

import com.amazon.mShop.control.GenericSubscriber;

public interface ImageSearchSubscriber extends GenericSubscriber {

    public void onCompleted();
}
