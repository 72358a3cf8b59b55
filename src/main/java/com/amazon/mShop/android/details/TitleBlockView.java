package com.amazon.mShop.android.details;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amazon.mShop.android.R;
import com.amazon.mShop.control.item.ProductController;
import com.amazon.rio.j2me.client.services.mShop.BasicOfferListing;

/**
 * The title and price of a product page; tapping it shows more details. Its children are the
 * title, the byline, the price and the price message.
 */
public class TitleBlockView extends LinearLayout {

    private TextView mTitle;
    private TextView mByLine;
    private TextView mPrice;
    private TextView mPriceMessage;

    public TitleBlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mTitle = (TextView) findViewById(R.id.item_title);
        mByLine = (TextView) findViewById(R.id.item_byline_binding);
        mPrice = (TextView) findViewById(R.id.item_price);
        mPriceMessage = (TextView) findViewById(R.id.title_block_price_message);
    }

    /**
     * Whether the block acts as a button leading to more details.
     */
    public void setShowPriceButtonEnabled(boolean enabled) {
        setClickable(enabled);
        setFocusable(enabled);
    }

    public void setPriceMessageVisible(boolean visible) {
        mPriceMessage.setVisibility(visible ? VISIBLE : GONE);
    }

    public void update(ProductController productController) {
        mTitle.setText(productController.getTitle());
        String byLine = ItemViewUtils.getDisplayByLineAndBinding(productController.getBasicProduct(), getContext());
        mByLine.setText(byLine);
        mByLine.setVisibility(byLine == null ? GONE : VISIBLE);
        BasicOfferListing offer = productController.getBasicOffer();
        ItemViewUtils.updatePrice(mPrice, productController.getBasicProduct(), offer);
        mPriceMessage.setText(offer == null ? null : offer.getPriceMessage());
    }
}
