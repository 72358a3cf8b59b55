package com.amazon.mShop.student.tradeinpipeline;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.amazon.mShop.android.R;
import com.amazon.mShop.android.TitleProvider;
import com.amazon.rio.j2me.client.services.mShop.Address;

import java.util.Vector;

/**
 * The view where user choose the address from which will be shipped the item
 * that user wants to trade in.
 */
public class TradeInPipelineAddressSelectionView extends ScrollView implements TitleProvider, TradeInPipelineView {
  private TradeInPipelineActivity mActivity;
  private TradeInPipelineController mTradeInModel;
  private LinearLayout mAddressGroup;
  private View mTopSeparator;

  /**
   * The constructor for AddressSelectionView. The contents of the view are
   * first added by inflating the layout. Then addresses from
   * {@link TradeInPipelineController#getAddresses()} are retrieved and added to the view.
   */
  public TradeInPipelineAddressSelectionView(TradeInPipelineActivity activity, TradeInPipelineController model) {
    super(activity);
    mActivity = activity;
    setFillViewport(true);

    // Create the content from layout
    ViewGroup content = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.tpl_address_selection_view, null);
    // Create and initialize the group that contains all list items of address
    mAddressGroup = (LinearLayout) content.findViewById(R.id.trade_in_list_address_group);
    // Create and initialize a top separator
    mTopSeparator = content.findViewById(R.id.trade_in_address_top_separator);
    // Hidden until at least one address row is added.
    mTopSeparator.setVisibility(View.GONE);

    addView(content);

    // The constructor renders through the same path as later updates; this also sets
    // mTradeInModel.
    onTradeInModelChanged(model);
  }
  
  @Override
  public String getTitle() {
    return getContext().getString(R.string.tpl_address_selection_title);
  }

  /**
   * Creates a click listener for a row corresponding to the {@code address}.
   * When a row is selected, move to the next step in the pipeline, i.e. go to
   * the shipper selection view.
   */
  protected OnClickListener createClickListenerForAddressRow(final Address address) {
    return new OnClickListener() {
      @Override
      public void onClick(View v) {
        // The address must be stored before moving on, because the shippers request reads the
        // selected address.
        mTradeInModel.setSelectedShipFromAddress(address);
        mActivity.goToNextStep(TradeInPipelineAddressSelectionView.this);
      }
    };
  }
  
  @Override
  public String getLoadingDialogTitle() {
    return getContext().getString(R.string.tpl_address_loading);
  }

  /**
   * Add addresses that user can choose to use for shipping the item that the
   * user wants to trade in.
   */
  @Override
  public void onTradeInModelChanged(TradeInPipelineController model) {
    //Update our mTradeInModel on a model change occurs
    mTradeInModel = model;
    // Cleared first so repeated model updates do not duplicate rows.
    mAddressGroup.removeAllViews();
    Vector<Address> addresses = model.getAddresses();
    LayoutInflater layoutInflater = LayoutInflater.from(getContext());
    
    for (final Address address : addresses) {
      // Initialize a new address view and add it to the group
      TradeInPipelineAddressRow addressView = (TradeInPipelineAddressRow)layoutInflater.inflate(R.layout.tpl_address_row, null);
      addressView.update(address);
      addressView.setOnClickListener(createClickListenerForAddressRow(address));
      mAddressGroup.addView(addressView);
    }
    // With no addresses, both the group and the separator are hidden.
    if(mAddressGroup.getChildCount() > 0) {
      mAddressGroup.setVisibility(View.VISIBLE);
      mTopSeparator.setVisibility(View.VISIBLE);
    } else {
      mAddressGroup.setVisibility(View.GONE);
      mTopSeparator.setVisibility(View.GONE);
    }
  }
}
