package com.amazon.mShop.android;

import android.content.Context;
import android.util.Log;
import android.widget.BaseAdapter;

import com.amazon.mShop.android.util.UIUtils;
import com.amazon.mShop.control.ObjectSubscriber;
import com.amazon.rio.j2me.client.services.ServiceCall;

/**
 * A list adapter fed by a paged listing: every change of the listing refreshes the list, and an
 * error is shown in an alert. Subclasses supply getCount, getItem and getView.
 */
public abstract class ObjectSubscriberAdapter extends BaseAdapter implements ObjectSubscriber {

    private final AmazonActivity mAmazonActivity;

    public ObjectSubscriberAdapter(AmazonActivity amazonActivity) {
        mAmazonActivity = amazonActivity;
    }

    public AmazonActivity getAmazonActivity() {
        return mAmazonActivity;
    }

    public Context getContext() {
        return mAmazonActivity;
    }

    /**
     * Rows are identified by their position.
     */
    public long getItemId(int position) {
        return position;
    }

    public void onAvailableCountReceived(int count) {
        notifyDataSetChanged();
    }

    public void onObjectReceived(Object o, int index) {
        notifyDataSetChanged();
    }

    public void onPageComplete() {
        notifyDataSetChanged();
    }

    public void onCancelled() {
        notifyDataSetChanged();
    }

    public void onError(Exception e, ServiceCall sc) {
        Log.e("Amazon.ObjectSubscriberAdapter", e.toString());
        UIUtils.alert(getContext(), e);
    }
}
