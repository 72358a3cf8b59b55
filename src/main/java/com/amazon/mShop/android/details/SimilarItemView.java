package com.amazon.mShop.android.details;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amazon.mShop.android.R;

/**
 * One item of the similar items on a product page: its picture, title and price.
 */
public class SimilarItemView extends LinearLayout {

    public SimilarItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param price null shows none
     */
    public void update(String title, byte[] thumbnail, String price) {
        ItemViewUtils.updateImage(thumbnail, (ImageView) findViewById(R.id.item_row_image));
        ((TextView) findViewById(R.id.item_title)).setText(title);
        TextView priceView = (TextView) findViewById(R.id.item_price);
        priceView.setText(price);
        priceView.setVisibility(price == null ? GONE : VISIBLE);
    }
}
