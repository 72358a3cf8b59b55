/*
 * Shows one trade-in list row: after inflation it finds its child views, and update fills the
 * title, thumbnail, price, a condition spinner or fixed condition text, and a quantity spinner
 * from a TradeInItem. While attached it is the activity's configuration-change listener, so each
 * rotation resizes the thumbnail and starts a new BitmapFetcher at the new width. The fetch result
 * arrives in onHttpResponseReceived. The click and selection listeners come from the caller
 * through the setters.
 */
package com.amazon.mShop.student.tradeinlist;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.amazon.mShop.android.AmazonActivity;
import com.amazon.mShop.android.BaseActivity;
import com.amazon.mShop.android.R;
import com.amazon.mShop.android.net.BitmapFetcher;
import com.amazon.mShop.android.net.HttpFetcher;
import com.amazon.rio.j2me.client.services.mShop.BasicProductInfo;
import com.amazon.rio.j2me.client.services.mShop.TradeInItem;
import com.amazon.rio.j2me.client.services.mShop.TradeInOffer;

import java.util.Vector;

public class TradeInItemView extends LinearLayout implements HttpFetcher.Subscriber<Bitmap>, BaseActivity.OnConfigurationChangedListener {

  /**
   * Thumbnail widths are in dp and are turned into pixels by getThumbnailWidth.
   */
  private static final int PORTRAIT_THUMBNAIL_WIDTH = 55;
  private static final int LANDSCAPE_THUMBNAIL_WIDTH = 133;

  private ImageView mItemRowImage;
  private TextView mTitle;
  private Spinner mCondition;
  private Spinner mQuantity;
  private TextView mTradeInPrice;
  private Button mConditionHelpButton;
  private Button mRemoveButton;
  private TextView mConditionTextView;

  private BitmapFetcher mBitmapFetcher;
  /**
   * Last product image URL from update, kept so a rotation can fetch the image again; it stays
   * null until an item with a product is shown.
   */
  private String mImageURL;

  private AmazonActivity mAmazonActivity;

  public TradeInItemView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // The context must be an AmazonActivity, or this cast throws ClassCastException during
    // inflation.
    mAmazonActivity = (AmazonActivity) context;
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();

    mItemRowImage = (ImageView) findViewById(R.id.item_row_image);
    mCondition = (Spinner) findViewById(R.id.trade_in_list_condition);
    mQuantity = (Spinner) findViewById(R.id.trade_in_item_quantity);
    mTitle = (TextView) findViewById(R.id.trade_in_list_item_title);
    mTradeInPrice = (TextView) findViewById(R.id.trade_in_list_item_value);
    mConditionHelpButton = (Button) findViewById(R.id.trade_in_item_condition_help_button);
    mRemoveButton = (Button) findViewById(R.id.trade_in_item_remove_button);
    mConditionTextView = (TextView) findViewById(R.id.trade_in_list_condition_text);

    // Sizes the thumbnail for the current orientation as soon as the views exist; mImageURL is
    // still null here, so no fetch starts.
    onConfigurationChanged(mAmazonActivity.getResources().getConfiguration());
  }

  /*
   * Landscape mode has larger thumbnails, except on SDK 7 and older.
   * The height of the row determined by a relative layout includes the
   * thumbnail so we can't set the height. We have to manually adjust the
   * thumbnail size upon rotate.
   */
  protected int getThumbnailWidth() {
    Resources r = getResources();
    int width = PORTRAIT_THUMBNAIL_WIDTH;
    if (Build.VERSION.SDK_INT <= 7) {
      width = PORTRAIT_THUMBNAIL_WIDTH;
    } else {
      if (mAmazonActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
        width = LANDSCAPE_THUMBNAIL_WIDTH;
      }
    }
    // Example: landscape on a 1.5 density screen gives 133 dp times 1.5, which is 199.5, and the
    // int cast truncates it to 199 px.
    return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width, r.getDisplayMetrics());
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    // View.onConfigurationChanged only exists from API level 8, so older platforms skip the super
    // call.
    if ( Build.VERSION.SDK_INT > 7 ) {
      super.onConfigurationChanged(newConfig);
    }
    ViewGroup.LayoutParams lp = mItemRowImage.getLayoutParams();
    lp.width = getThumbnailWidth();
    // The changed params object is set again so that the new width is laid out.
    mItemRowImage.setLayoutParams(lp); 

    // refetch the image at the new thumbnail width
    if (mImageURL != null) {
      // Clearing the reference makes getImageFromBackground skip its same-URL early return, so a
      // new fetch starts at the new thumbnail width.
      mBitmapFetcher = null;
      getImageFromBackground(mImageURL);
    }
  }

  public void setConditionHelpClickListener(View.OnClickListener l) {
    mConditionHelpButton.setOnClickListener(l);
  }

  public void setRemoveItemClickListener(View.OnClickListener l) {
    mRemoveButton.setOnClickListener(l);
  }

  public void setQuantityItemSelectionListener(AdapterView.OnItemSelectedListener l) {
    mQuantity.setOnItemSelectedListener(l);
  }

  public void setConditionItemSelectionListener(AdapterView.OnItemSelectedListener l) {
    mCondition.setOnItemSelectedListener(l);
  }

  public void update(TradeInItem listItem) {
    BasicProductInfo product = listItem.getBasicProduct();
    // With no product, the title, image and mImageURL keep their earlier values.
    if (product != null) {
      mTitle.setText(product.getTitle());
      mImageURL = product.getImageUrl();
      getImageFromBackground(mImageURL);
    }

    Vector<TradeInOffer> offers = listItem.getOffers();

    // Example: offers A, B and C with B selected fill the spinner with A, B and C, select index 1
    // and show B's price. If no id matches, the spinner keeps its default item and the price text
    // is not changed.
    if (offers.size() > 1) {
      ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(),
          android.R.layout.simple_spinner_item);

      adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
      int i = 0;
      int selectedCondition = -1;
      for (TradeInOffer offer : offers) {
        adapter.add(offer.getConditionId());

        // The selected condition id must not be null, since equals is called on it for each offer.
        if (listItem.getSelectedConditionId().equals(offer.getConditionId())) {
          selectedCondition = i;
        }
        if (listItem.getSelectedConditionId().equals(offer.getConditionId())) {
          mTradeInPrice.setText(offer.getPrice());
        }

        i++;
      }
      mCondition.setAdapter(adapter);
      if (selectedCondition >= 0) {
        mCondition.setSelection(selectedCondition);
      }

      mCondition.setPromptId(R.string.trade_in_item_select_condition);
      
      mConditionTextView.setVisibility(GONE);
      mCondition.setVisibility(VISIBLE);
    } else if (offers.size() == 1) {
      TradeInOffer offer = offers.firstElement();
      mTradeInPrice.setText(offer.getPrice());
      mConditionTextView.setText(offer.getConditionId());
      mConditionTextView.setVisibility(VISIBLE);
      mCondition.setVisibility(GONE);
    }

    ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(),
        android.R.layout.simple_spinner_item);
    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    // Quantity choices are "1" up to getMaxQuantity; a maximum below 1 leaves the adapter empty.
    for (int i = 1; i <= listItem.getMaxQuantity(); i++) {
      adapter.add(String.valueOf(i));
    }
    mQuantity.setAdapter(adapter);

    // Example: a maximum of 5 and a quantity of 3 give a count of 5, which is greater than 2, so
    // index 2 ("3") is selected; a quantity above the maximum is not selected.
    if (adapter.getCount() > listItem.getQuantity() - 1) {
      mQuantity.setSelection(listItem.getQuantity() - 1);
    }

    mQuantity.setPromptId(R.string.trade_in_item_select_quantity);
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // The listener is cleared on detach and set again on attach, so rotations only reach rows that
    // are on screen.
    mAmazonActivity.setOnConfigurationChangedListener(null);
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    mAmazonActivity.setOnConfigurationChangedListener(this);
  }

  @Override
  public void onHttpResponseReceived(Bitmap responseValue, HttpFetcher.Params<Bitmap> params) {
    // The fetched bitmap replaces the thumbnail; a failed fetch leaves the current image
    // unchanged.
    mItemRowImage.setImageBitmap(responseValue);
  }

  @Override
  public void onHttpRequestFailed(HttpFetcher.Params<Bitmap> params) {
  }

  private void getImageFromBackground(String imageUrl) {
    // If a fetch for the same image is already running, keep it;
    // otherwise cancel the running fetch before starting a new one.
    if (mBitmapFetcher != null && !mBitmapFetcher.isCancelled()) {
      if (mBitmapFetcher.getParams().getUrl().equals(imageUrl)) {
        return;
      } else {
        cancelBitmapFetcher();
      }
    }
    
    if (imageUrl != null) {
      // The thumbnail's current pixel width is passed with the URL, so a rotation leads to a fetch
      // at the new width.
      mBitmapFetcher = new BitmapFetcher(imageUrl, Integer.valueOf(getThumbnailWidth()), this);
      mBitmapFetcher.fetch();
    }
  }

  private void cancelBitmapFetcher() {
    if (mBitmapFetcher != null) {
      mBitmapFetcher.cancel();
      mBitmapFetcher = null;
    }
  }
}
