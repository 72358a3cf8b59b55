/*
 * One pane of a deal flipper, showing a deal's decoded image, its title and, when a list price
 * exists, a struck-through list price plus either the promo price or the price-violates-map
 * notice. The thumbnail and the text are refreshed through separate calls. updateTextContent also
 * tags the view with its DealSlot, so getTag returns the slot being shown. Rows that have no value
 * are hidden with GONE rather than left as empty text.
 */
package com.amazon.mShop.student.home;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amazon.mShop.android.R;
import com.amazon.mShop.android.details.ItemViewUtils;
import com.amazon.mShop.util.Util;
import com.amazon.rio.j2me.client.services.mShop.Deal;
import com.amazon.rio.j2me.client.services.mShop.DealSlot;
import com.amazon.rio.j2me.client.services.mShop.Savings;

public class DealFlipperPane extends RelativeLayout {

	private ImageView mImageView;
	private ViewGroup mItemPriceGroup;
	private TextView mItemTitle;
	private TextView mItemPriceViolatesMap;
	
	public DealFlipperPane(Context context, AttributeSet attrs) {
		super(context, attrs);
		
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		mImageView			 = (ImageView) 	findViewById(R.id.deal_pane_image);
		mItemTitle 			 = (TextView)	findViewById(R.id.deal_item_title);
		mItemPriceGroup	 	 = (ViewGroup)	findViewById(R.id.price_group);
		mItemPriceViolatesMap= (TextView)	findViewById(R.id.item_price_voilates_map);
	}

	/**
	 * When the deal has no image bytes, the previous bitmap stays in place. decodeByteArray
	 * returns null for bytes it cannot decode, and setting that null clears the image.
	 */
	public void updateThumbnail(final DealSlot dealSlot) {
	    final byte[] rawImageData = dealSlot.getDeal().getImage();
        if (rawImageData != null) {
            final Bitmap image = BitmapFactory.decodeByteArray(rawImageData, 0, rawImageData.length);
            mImageView.setImageBitmap(image);
        }
	}
	
	public void updateTextContent(final DealSlot dealSlot) {
		// Storing the slot as the view's tag lets whoever holds the pane recover the deal it
		// displays.
		setTag(dealSlot);
		final Deal deal = dealSlot.getDeal();
		mItemTitle.setText(deal.getTitle());
        if(shouldShowPrice(deal)) {
            mItemPriceGroup.setVisibility(View.VISIBLE);
            updatePrice(deal);
        } else {
            mItemPriceGroup.setVisibility(View.GONE);
        }
	}

    /**
     * The price group shows only when the deal has savings with a non-null list price. For
     * example, savings that carry only a promo price hide the whole group.
     */
    private boolean shouldShowPrice(final Deal deal) {
        final Savings savings = deal.getSavings();
        return savings != null
            && savings.getListPrice() != null;
    }
    
    private void updatePrice(final Deal deal) {
        final Savings savings = deal.getSavings();
        // If the list price is empty, setRow hides the view, and strike is still applied to the
        // hidden view.
        setRow(savings.getListPrice(), R.id.item_list_price);
        ItemViewUtils.strike((TextView)findViewById(R.id.item_list_price));
        
        // A null flag from the deal counts as false, which avoids the NullPointerException that
        // unboxing a null Boolean would throw.
        boolean violatesMapPolicy = deal.getPriceViolatesMap() != null ?
                deal.getPriceViolatesMap() : false;
           
        String dealPrice = savings.getPromoPrice();
        // When the flag is set, the promo price is hidden and the notice is shown. Otherwise the
        // promo price goes through the usual empty check and the notice is hidden.
        if (violatesMapPolicy) {
            mItemPriceViolatesMap.setVisibility(View.VISIBLE);
            nil(R.id.item_deal_price);
        } else {
           setRow(dealPrice, R.id.item_deal_price);
           mItemPriceViolatesMap.setVisibility(View.GONE);
        }
    }
    
    private void setRow(String valueString, int valueId) {
        // An empty value hides the row instead of showing an empty text view.
        boolean hasValue = !Util.isEmpty(valueString);
        if (hasValue) {
            TextView value = (TextView) findViewById(valueId);
            value.setText(valueString);
            value.setVisibility(VISIBLE);
        } else {
            nil(valueId);
        }
    }
    
    /**
     * Unlike setRow, nil tolerates an id that is not present in this layout.
     */
    private void nil(int viewId) {
        View view = findViewById(viewId);
        if (view != null) {
            view.setVisibility(GONE);
        }
    }
}
