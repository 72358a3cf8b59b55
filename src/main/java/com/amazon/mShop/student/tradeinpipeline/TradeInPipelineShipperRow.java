package com.amazon.mShop.student.tradeinpipeline;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amazon.mShop.android.R;
import com.amazon.mShop.android.net.BitmapFetcher;
import com.amazon.mShop.android.net.HttpFetcher;
import com.amazon.rio.j2me.client.services.mShop.TradeInShipper;

/**
 * The row that represents a shipper in the shipper selection view.
 */
public class TradeInPipelineShipperRow extends LinearLayout implements HttpFetcher.Subscriber<Bitmap> {
  /**
   * Both views are set in onFinishInflate; the row must be inflated from a layout before update or
   * setOnClickListener.
   */
  private View mClickableView;
  private ImageView mShipperImage;
  private BitmapFetcher mBitmapFetcher;

  public TradeInPipelineShipperRow(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    mShipperImage = (ImageView) findViewById(R.id.trade_in_shipper_image);
    mClickableView = findViewById(R.id.trade_in_shipper_clickable_view);
  }

  /**
   * Sets the {@linkplain OnClickListener} for the view that the row will capture<br/>
   * for a click event.
   * @param listener the listener to be set.
   */
  @Override
  public void setOnClickListener(OnClickListener listener) {
    mClickableView.setOnClickListener(listener);
  }

  /**
   * Initializes views in the row with {@code shipper}.
   */
  public void update(TradeInShipper shipper) {
    TextView shipperName = (TextView) findViewById(R.id.trade_in_shipper_name);
    // The image of the shipper shown before, fetched or on its way, goes.
    mShipperImage.setImageDrawable(null);
    if (mBitmapFetcher != null) {
      mBitmapFetcher.cancel();
    }

    if (shipper == null) {
      // With no shipper the row shows a prompt to select one instead of a name.
      shipperName.setText(getContext().getString(R.string.tpl_summary_select_shipper));
      //If there is no shipper, we hide the shipper image
      mShipperImage.setVisibility(View.GONE);
    } else {
      mShipperImage.setVisibility(View.VISIBLE);
      if (shipper.getImageURL() != null) {
        // The image loads asynchronously; this row receives the bitmap in onHttpResponseReceived.
        mBitmapFetcher = new BitmapFetcher(shipper.getImageURL(), Integer.valueOf(50), null, this);
        mBitmapFetcher.fetch();
      }

      // A null name leaves the text the view already has.
      if (shipper.getShipperName() != null) {
        shipperName.setText(shipper.getShipperName());
      }
    }
  }

  //Callback for fetching images
  @Override
  public void onHttpResponseReceived(Bitmap response, HttpFetcher.Params<Bitmap> params) {
    mShipperImage.setImageBitmap(response);
  }

  /**
   * On failure the image view stays visible with no bitmap set.
   */
  @Override
  public void onHttpRequestFailed(HttpFetcher.Params<Bitmap> params) {
  }
}
