package com.amazon.mShop.android;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amazon.mShop.android.details.ItemViewUtils;
import com.amazon.mShop.android.net.BitmapFetcher;
import com.amazon.mShop.android.net.HttpFetcher;
import com.amazon.mShop.android.util.DimenUtils;
import com.amazon.mShop.control.item.Product;
import com.amazon.mShop.util.Util;
import com.amazon.rio.j2me.client.services.mShop.BasicOfferListing;
import com.amazon.rio.j2me.client.services.mShop.BasicProductInfo;
import com.amazon.rio.j2me.client.services.mShop.HomeItem;
import com.amazon.rio.j2me.client.services.mShop.SearchResult;

/**
 * A row of an item list (layout item_row): image, "N. title", byline and price of a search
 * result, product or home item.
 */
public class ItemView extends LinearLayout implements HttpFetcher.Subscriber<Bitmap> {

    private ImageView mItemRowImage;
    private TextView mItemRowTitle;
    private TextView mItemRowBylineBinding;
    private TextView mItemRowPrice;

    /** Fetches the image by URL, when that is asked for */
    private BitmapFetcher mBitmapFetcher;

    /** If true, the image of a search result is fetched from its URL */
    private boolean mIsGetImageFromURL;

    public ItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Set before update(), which reads it.
     */
    public void setIsGetImageFromURL(boolean isGetImageFromURL) {
        mIsGetImageFromURL = isGetImageFromURL;
    }

    /**
     * Shows item in this row.
     *
     * @param adapter    the adapter the row belongs to
     * @param item       a SearchResult, Product or HomeItem; anything else leaves the text as it was
     * @param imageBytes the thumbnail, or null
     * @param position   the row's position; the title is numbered from 1
     */
    public void update(ObjectSubscriberAdapter adapter, Object item, byte[] imageBytes, int position) {
        ItemViewUtils.updateImage(imageBytes, mItemRowImage);

        BasicProductInfo basicProduct;
        BasicOfferListing basicOffer;
        if (item instanceof SearchResult) {
            basicProduct = ((SearchResult) item).getBasicProduct();
            basicOffer = ((SearchResult) item).getBasicOffer();
        } else if (item instanceof Product) {
            basicProduct = ((Product) item).getBasicProduct();
            basicOffer = ((Product) item).getBasicOffer();
        } else if (item instanceof HomeItem) {
            basicProduct = ((HomeItem) item).getBasicProduct();
            basicOffer = ((HomeItem) item).getBasicOffer();
        } else {
            cancelBitmapFetcher();
            return;
        }

        if (mIsGetImageFromURL && basicProduct != null && !Util.isEmpty(basicProduct.getImageUrl())) {
            getImageFromBackground(basicProduct.getImageUrl());
        } else {
            cancelBitmapFetcher();
        }

        if (basicProduct == null || Util.isEmpty(basicProduct.getTitle())) {
            mItemRowTitle.setVisibility(View.GONE);
        } else {
            mItemRowTitle.setVisibility(View.VISIBLE);
            mItemRowTitle.setText(Integer.toString(position + 1) + ". " + basicProduct.getTitle());
        }

        String byLine = ItemViewUtils.getDisplayByLineAndBinding(basicProduct, getContext());
        if (Util.isEmpty(byLine)) {
            mItemRowBylineBinding.setVisibility(View.GONE);
        } else {
            mItemRowBylineBinding.setVisibility(View.VISIBLE);
            mItemRowBylineBinding.setText(byLine);
        }

        ItemViewUtils.updatePrice(mItemRowPrice, basicProduct, basicOffer);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mItemRowImage = (ImageView) findViewById(R.id.item_row_image);
        mItemRowTitle = (TextView) findViewById(R.id.item_title);
        mItemRowBylineBinding = (TextView) findViewById(R.id.item_byline_binding);
        mItemRowPrice = (TextView) findViewById(R.id.item_price);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelBitmapFetcher();
    }

    public void onHttpResponseReceived(Bitmap bitmap, HttpFetcher.Params<Bitmap> params) {
        mItemRowImage.setImageBitmap(bitmap);
        mBitmapFetcher = null;
    }

    /**
     * The thumbnail, if any, stays.
     */
    public void onHttpRequestFailed(HttpFetcher.Params<Bitmap> params) {
    }

    /**
     * Fetches the image at imageUrl, unless it is already being fetched. A fetch for another URL
     * is cancelled, as the row has been recycled.
     */
    private void getImageFromBackground(String imageUrl) {
        if (mBitmapFetcher != null && !mBitmapFetcher.isCancelled()) {
            if (mBitmapFetcher.getParams().getUrl().equals(imageUrl)) {
                return;
            }
            cancelBitmapFetcher();
        }
        mBitmapFetcher = new BitmapFetcher(imageUrl, Integer.valueOf(DimenUtils.getListImageSizeInPixels(this)), this);
        mBitmapFetcher.fetch();
    }

    private void cancelBitmapFetcher() {
        if (mBitmapFetcher != null) {
            mBitmapFetcher.cancel();
            mBitmapFetcher = null;
        }
    }
}
