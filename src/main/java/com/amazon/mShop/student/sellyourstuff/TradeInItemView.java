/*
 * Binds one trade-in result row, from a SearchResult, Product or HomeItem, into the title, byline,
 * image, trade-in value and trade-in button. Child views are looked up in onFinishInflate, so
 * update works only on an inflated instance. The image first comes from the supplied bytes. For a
 * SearchResult, with URL loading enabled and an image URL present, a BitmapFetcher then loads the
 * picture asynchronously and delivers it back to this view as subscriber. Only one fetch is held
 * in mBitmapFetcher, and binding a Product or HomeItem cancels it so that a reused row does not
 * later show the previous item's image.
 */
package com.amazon.mShop.student.sellyourstuff;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amazon.mShop.android.ObjectSubscriberAdapter;
import com.amazon.mShop.android.R;
import com.amazon.mShop.android.details.ItemViewUtils;
import com.amazon.mShop.android.net.BitmapFetcher;
import com.amazon.mShop.android.net.HttpFetcher;
import com.amazon.mShop.control.item.Product;
import com.amazon.mShop.control.item.ProductController;
import com.amazon.mShop.student.tradeinlist.AddToTradeInListAction;
import com.amazon.mShop.student.tradeinlist.TradeInButtonView;
import com.amazon.mShop.util.Util;
import com.amazon.rio.j2me.client.services.mShop.BasicProductInfo;
import com.amazon.rio.j2me.client.services.mShop.HomeItem;
import com.amazon.rio.j2me.client.services.mShop.SearchResult;

/**
 * Shows the item being traded-in and the corresponding price applicable for trading in the item.
 *
 */
public class TradeInItemView extends LinearLayout implements HttpFetcher.Subscriber<Bitmap> {

    /** Title of product */
    private TextView mItemRowTitle;
    /** By line Binding */
    private TextView mItemRowBylineBinding;
    /** Image of product */
    private ImageView mItemRowImage;
    /** Trade-in value of item */
    private TextView mItemRowTradeInValue;
    /** Trade in Button */
    private TradeInButtonView mTradeInButton;
    /** Bitmap fetcher */
    private BitmapFetcher mBitmapFetcher;

    /** If true, gets the image using URL and not the byte */
    private boolean mIsGetImageFromURL;

    /**
     * Takes effect on the next update call only. An already bound row is not refetched.
     */
    public void setIsGetImageFromURL(boolean isGetImageFromURL) {
		this.mIsGetImageFromURL = isGetImageFromURL;
	}

	public TradeInItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void update(ObjectSubscriberAdapter adapter, Object object, byte[] imageBytes, int positionInAdapter) {
        // The byte image is shown at once and may later be replaced by a fetched bitmap.
        ItemViewUtils.updateImage(imageBytes, mItemRowImage);

        BasicProductInfo basicProduct = null;

        if (object instanceof SearchResult) {
            SearchResult searchResult =  (SearchResult)object;
            basicProduct = searchResult.getBasicProduct();

            // A fetch starts only when the flag is set, the product exists and it has a non-empty
            // image URL. Otherwise any running fetch is cancelled.
            if (mIsGetImageFromURL && basicProduct != null && !Util.isEmpty(basicProduct.getImageUrl())){
            	getImageFromBackground(basicProduct.getImageUrl());
            } else {
                cancelBitmapFetcher();
            }
        } else if (object instanceof Product) {
            cancelBitmapFetcher();
            Product searchResult =  (Product)object;
            basicProduct = searchResult.getBasicProduct();

        } else if (object instanceof HomeItem) {
            cancelBitmapFetcher();
            HomeItem homeItem = (HomeItem)object;
            basicProduct = homeItem.getBasicProduct();
        } else {
            // For any other object type the row keeps its previous content, and any running fetch
            // is not cancelled.
            return;
        }

        String byLine = ItemViewUtils.getDisplayByLineAndBinding(basicProduct, getContext());

        if (Util.isEmpty(byLine)) {
            mItemRowBylineBinding.setVisibility(View.GONE);
        } else {
            mItemRowBylineBinding.setVisibility(View.VISIBLE);
            mItemRowBylineBinding.setText(byLine);
        }

        if (basicProduct != null) {
            if (Util.isEmpty(basicProduct.getTitle())) {
                mItemRowTitle.setVisibility(View.GONE);
            } else {
                mItemRowTitle.setVisibility(View.VISIBLE);
                // Titles are numbered from 1, so position 0 with the title "Calculus" shows "1.
                // Calculus".
                String title = Integer.toString(positionInAdapter + 1) + ". " + basicProduct.getTitle();
                mItemRowTitle.setText(title);
            }
            final String tradeInPrice = basicProduct.getTradeInPrice();

            // A non-empty trade-in price shows the "get up to" text and an active trade-in button.
            // Otherwise the row shows the no-price text and the button is removed with GONE.
            if (!Util.isEmpty(tradeInPrice)) {
                mItemRowTradeInValue.setText(getContext().getResources().getString(R.string.sell_your_stuff_get_up_to_format, tradeInPrice));
                mTradeInButton.setVisibility(View.VISIBLE);
                // A new click action and a new ProductController are created on each bind, so a
                // reused row acts on its current item's ASIN.
                mTradeInButton.setOnClickListener(new AddToTradeInListAction(adapter.getAmazonActivity()));
                mTradeInButton.update(new ProductController(basicProduct.getAsin()));
                // Keeps the button from taking focus away from the list row.
                mTradeInButton.setFocusable(false);
            } else {
                mItemRowTradeInValue.setText(R.string.sell_your_stuff_no_tradein_price);
                mTradeInButton.setVisibility(View.GONE);
            }
        } else {
            // Without product info, the title and button are hidden and the no-price text is
            // shown.
            mItemRowTitle.setVisibility(View.GONE);
            mItemRowTradeInValue.setText(R.string.sell_your_stuff_no_tradein_price);
            mTradeInButton.setVisibility(View.GONE);
        }
    }

    /* (non-Javadoc)
     * @see android.view.View#onFinishInflate()
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        mItemRowImage = (ImageView)this.findViewById(R.id.item_row_image);
        mItemRowTitle = (TextView)this.findViewById(R.id.item_title);
        mItemRowBylineBinding = (TextView)this.findViewById(R.id.item_byline_binding);
        mItemRowTradeInValue = (TextView)this.findViewById(R.id.sell_your_stuff_get_up_to_price);
        mTradeInButton = (TradeInButtonView)this.findViewById(R.id.item_trade_in_button);
    }

    /* (non-Javadoc)
     * @see com.amazon.mShop.android.net.HttpFetcher.Subscriber#onHttpResponseReceived(java.lang.Object, com.amazon.mShop.android.net.HttpFetcher.Params)
     */
    public void onHttpResponseReceived(Bitmap object, HttpFetcher.Params<Bitmap> params) {
    	mItemRowImage.setImageBitmap(object);
    	// Clearing the fetcher lets the next URL start a fresh request instead of matching a
    	// finished one.
    	mBitmapFetcher = null;
    }

	public void onHttpRequestFailed(HttpFetcher.Params<Bitmap> params) {}
	private void getImageFromBackground(String imageURL){
		// If a live request is already loading the same URL it is left running. A live request for
		// a different URL is cancelled first.
		if (mBitmapFetcher != null && !mBitmapFetcher.isCancelled()) {
            if (mBitmapFetcher.getParams().getUrl().equals(imageURL)) {
                // Request is already under way. Do nothing
                return;
            } else {
                // Previous request object is not relevant for this request, cancel it
                cancelBitmapFetcher();
            }
        }
		if (imageURL != null){
			// This view is passed as the subscriber, so the result arrives in
			// onHttpResponseReceived.
			mBitmapFetcher = new BitmapFetcher(imageURL, Integer.valueOf(160), this);
	    	mBitmapFetcher.fetch();
		}
	}
	/**
	 * Cancels and clears the fetcher, so a late response cannot be tied to this row's next bind.
	 */
	private void cancelBitmapFetcher() {
        if (mBitmapFetcher != null) {
            mBitmapFetcher.cancel();
            mBitmapFetcher = null;
        }
    }
}
