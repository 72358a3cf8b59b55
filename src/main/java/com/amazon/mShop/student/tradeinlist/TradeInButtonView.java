/*
 * A button that carries the ProductController of one product; update stores the controller and
 * sets the trade-in background, and AddToTradeInListAction reads it back through
 * getProductController to get the ASIN.
 */
package com.amazon.mShop.student.tradeinlist;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.amazon.mShop.android.R;
import com.amazon.mShop.control.item.ProductController;

public class TradeInButtonView extends Button {

	private ProductController productController;

	public TradeInButtonView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ProductController getProductController() {
		return productController;
	}

	public void update(ProductController pc) {
		productController = pc;
		setBackgroundResource(R.drawable.btn_trade_in);
	}
}
