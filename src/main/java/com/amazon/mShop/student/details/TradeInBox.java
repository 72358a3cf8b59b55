/*
 * A trade-in panel inflated from layout XML. onFinishInflate looks up the button, terms and gift
 * card amount views by id, and update later fills them from a product controller's basic product
 * info. update must not run before inflation finishes, because the child view fields are set only
 * there. What tapping the terms does is supplied from outside through setTermOnClickListener.
 */
package com.amazon.mShop.student.details;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amazon.mShop.android.AmazonActivity;
import com.amazon.mShop.android.R;
import com.amazon.mShop.control.item.ProductController;
import com.amazon.mShop.student.tradeinlist.AddToTradeInListAction;
import com.amazon.mShop.student.tradeinlist.TradeInButtonView;
import com.amazon.rio.j2me.client.services.mShop.BasicProductInfo;

public class TradeInBox extends LinearLayout {
    private ProductController mProductController;
    private TradeInButtonView mTradeInButton;
    private TextView mTerms;
    private TextView mGiftCardAmount;

    public TradeInBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        mTradeInButton = (TradeInButtonView) findViewById(R.id.trade_in_button);
        mTerms         = (TextView) findViewById(R.id.trade_in_terms);
        mGiftCardAmount = (TextView) findViewById(R.id.trade_in_gift_amount);
        // Made clickable so the terms text reacts to taps once a listener is attached through
        // setTermOnClickListener.
        mTerms.setClickable(true);
    }

    public void update(final ProductController productController, final AmazonActivity amazonActivity) {
        BasicProductInfo info = productController.getBasicProduct();
        // A new AddToTradeInListAction is attached on every update call, replacing whatever
        // listener the button had before.
        this.mTradeInButton.setOnClickListener(new AddToTradeInListAction(amazonActivity));
        this.mGiftCardAmount.setText(info.getTradeInPrice());
        this.mProductController = productController;
        // The same controller that is stored here is also passed to the trade-in button's own
        // update.
        this.mTradeInButton.update(productController);
    }

    public void setTermOnClickListener(View.OnClickListener clickListener) {
        this.mTerms.setOnClickListener(clickListener);
    }

    public ProductController getProductController() {
        return mProductController;
    }

    public void setProductController(ProductController mProductController) {
        this.mProductController = mProductController;
    }
}
