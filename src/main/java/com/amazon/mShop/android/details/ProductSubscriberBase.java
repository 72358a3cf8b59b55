package com.amazon.mShop.android.details;

import android.content.Context;

import com.amazon.mShop.android.util.UIUtils;
import com.amazon.mShop.control.item.ProductSubscriber;
import com.amazon.rio.j2me.client.services.ServiceCall;

/**
 * A ProductSubscriber that ignores what its subclass does not override, and shows errors in an
 * alert.
 */
public abstract class ProductSubscriberBase implements ProductSubscriber {

    private final Context mContext;

    public ProductSubscriberBase(Context context) {
        mContext = context;
    }

    public void onProductUpdated() {
    }

    public void onPriceBlockUpdated() {
    }

    public void onImageChanged() {
    }

    public void onServiceCallComplete() {
    }

    public void onError(Exception e, ServiceCall sc) {
        UIUtils.alert(mContext, e);
    }
}
