package com.amazon.mShop.student.sellyourstuff;

import android.view.View;
import android.view.ViewGroup;

import com.amazon.mShop.android.AmazonActivity;
import com.amazon.mShop.android.PagedItemAdapter;

/**
 *  Extends PagedItemAdapter to check for tradein price of the item. If tradein price then show
 * the tradein price, otherwise state that the item is not tradable.
 */
public class TradeInPagedItemAdapter extends PagedItemAdapter {

    public TradeInPagedItemAdapter(AmazonActivity amazonActivity, int rowResId) {
        super(amazonActivity, rowResId);
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
     */
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        View row = null;
        TradeInItemView itemView = null;

        browser.setCurrentIndex(position);

        if (convertView == null) {
            // rowResId must inflate a TradeInItemView, or this cast throws ClassCastException.
            itemView = (TradeInItemView)layoutInflater.inflate(rowResId, null);
        } else {
            // Recycled rows are assumed to come from this adapter and so to be TradeInItemViews.
            itemView = (TradeInItemView)convertView;
        }
        Object object = browser.getObjectAtIndex(position);
        byte[] image = browser.getImageAtIndex(position);
        // The position is passed so the row can show its one-based number.
        itemView.update(this, object, image, position);
        row = itemView;

        return row;
    }
}
