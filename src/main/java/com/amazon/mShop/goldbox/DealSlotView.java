/*
 * Shows one deal slot as a row. After inflation it caches its child views and makes a click on the
 * deal row open the slot's deal in a new DealView pushed onto the hosting AmazonActivity. Callers
 * fill the row with updateTextContent, which tags the view with the slot and shows either a price
 * group or a teaser text, and with updateThumbnail, which decodes the deal's image bytes. Both
 * update methods use fields set in onFinishInflate, so they work only after inflation has
 * finished. The price rows go through setRow, nil and text, which hide a label and its value
 * together when either one is empty.
 */
package com.amazon.mShop.goldbox;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amazon.mShop.android.AmazonActivity;
import com.amazon.mShop.android.R;
import com.amazon.mShop.android.details.ItemViewUtils;
import com.amazon.mShop.util.Util;
import com.amazon.rio.j2me.client.services.mShop.Deal;
import com.amazon.rio.j2me.client.services.mShop.DealSlot;
import com.amazon.rio.j2me.client.services.mShop.Savings;

/**
 * Visual representation of a {@link DealSlot}.
 */
public class DealSlotView extends LinearLayout {
  /**
   * These child views are looked up once in onFinishInflate and stay null until then.
   */
  private ImageView mImageView;
  private ViewGroup mDealItemRow;
  private ViewGroup mMoreDealsGroup;
  private TextView mItemTitle;
  private TextView mItemTeaser;
  private ViewGroup mItemPriceGroup;
  private TextView mItemPriceViolatesMap;
  /**
   * Kept from the constructor; the click listener checks it to decide whether a DealView can be
   * pushed at all.
   */
  private Context mContext;

  public DealSlotView(Context context, AttributeSet attrs) {
    super(context, attrs);
    mContext = context;
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();

    mImageView = (ImageView)findViewById(R.id.item_row_image);
    mDealItemRow = (ViewGroup)findViewById(R.id.deal_item_row);
    mItemTitle = (TextView)findViewById(R.id.deal_item_title);
    mItemTeaser = (TextView)findViewById(R.id.deal_item_teaser);
    mItemPriceGroup = (ViewGroup)findViewById(R.id.price_group);
    mItemPriceViolatesMap = (TextView) findViewById(R.id.item_price_voilates_map);
    mMoreDealsGroup = (ViewGroup)findViewById(R.id.more_deals_group);

    // The listener reads the slot from the view tag when the click happens rather than capturing
    // it, so a row refilled through updateTextContent opens its latest deal; a click before any
    // slot is tagged does nothing.
    mDealItemRow.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        if (getTag() instanceof DealSlot) {
          // Open the clicked deal in its own view.
          DealSlot dealSlot = (DealSlot)getTag();
          
          if (mContext instanceof AmazonActivity) {
            AmazonActivity activity = (AmazonActivity) getContext();
            activity.pushView(new DealView(activity, dealSlot.getDeal()));
          }
        }
      }
    });
  }

  /**
   * When the deal has no image bytes, the image view keeps whatever bitmap it already showed.
   */
  public void updateThumbnail(DealSlot slot) {
    byte[] thumbnail = slot.getDeal().getImage();
    if (thumbnail != null) {
      Bitmap bitmap = BitmapFactory.decodeByteArray(thumbnail, 0, thumbnail.length);
      mImageView.setImageBitmap(bitmap);
    }
  }

  /**
   * The tag is set before any text so that a click always matches the slot now displayed.
   */
  public void updateTextContent(DealSlot slot) {
    // The tag indicates what slot is represented by this view, for use when it is clicked.
    setTag(slot);

    // Update the item controls.
    Deal deal = slot.getDeal();
    mItemTitle.setText(deal.getTitle());

    // A price is shown only when the deal has Savings with a non-null list price; a deal with
    // Savings but a null list price falls back to the description teaser.
    if (shouldShowPrice(deal)) {
      mItemTeaser.setVisibility(GONE);
      mItemPriceGroup.setVisibility(VISIBLE);
      updatePrice(deal);
    } else {
      mItemTeaser.setVisibility(VISIBLE);
      mItemPriceGroup.setVisibility(GONE);
      mItemTeaser.setText(deal.getDesc());
    }

    // The more-deals group is hidden on every update.
    mMoreDealsGroup.setVisibility(GONE);
  }

  private boolean shouldShowPrice(Deal deal) {
    Savings savings = deal.getSavings();
    return savings != null && savings.getListPrice() != null;
  }

  private void updatePrice(Deal deal) {
    Savings savings = deal.getSavings();

    // And push down the list
    setRow(savings.getListPriceLabel(), R.id.item_list_price_label, savings.getListPrice(), R.id.item_list_price);
    
    ItemViewUtils.strike((TextView) findViewById(R.id.item_list_price));
    
    // A null flag counts as false, so the price is hidden only when the deal explicitly sets it to
    // true.
    boolean hidePrice = deal.getPriceViolatesMap() != null ? deal.getPriceViolatesMap() : false;
    String price = savings.getPromoPrice();
    
    // And the deal price is showing, too.
    if (hidePrice) {
      mItemPriceViolatesMap.setVisibility(View.VISIBLE);
      // When the price is hidden, the list price row above is still filled in; only the deal price
      // row is swapped for the map notice.
      nil(R.id.item_deal_price_label);
      nil(R.id.item_deal_price);
    }else {
      setRow(savings.getPromoPriceLabel(), R.id.item_deal_price_label, price, R.id.item_deal_price);
      mItemPriceViolatesMap.setVisibility(View.GONE);
    }    
  }
  
  /**
   * Nothing here calls setVisibility directly: text makes each view visible again, which is how a
   * row hidden by an earlier nil comes back. The label is formatted through name_colon_value with
   * an empty value and then trimmed, which keeps the colon and drops the trailing space.
   */
  private void setRow(String labelString, int labelId, String valueString, int valueId) {
    if (!isSet(labelString, valueString)) {
      nil(labelId);
      nil(valueId);
      return;
    }

    String labelStringWithColon = getContext().getResources().getString(R.string.name_colon_value, labelString, "").trim();
    text(labelStringWithColon, labelId);
    text(valueString, valueId);
  }
  
  private boolean isSet(String labelString, String valueString) {
    return !Util.isEmpty(labelString) && !Util.isEmpty(valueString);
  }

  private void nil(int viewId) {
    View view = findViewById(viewId);
    
    if (view != null) {
      view.setVisibility(View.GONE);
    }
  }
  
  /**
   * Views that are missing or not TextViews are skipped silently.
   */
  private void text(String string, int id) {
    View view = findViewById(id);
    if (view instanceof TextView) {
      TextView textView = (TextView) view;
      textView.setText(string);
      textView.setVisibility(View.VISIBLE);
    }    
  }
}
