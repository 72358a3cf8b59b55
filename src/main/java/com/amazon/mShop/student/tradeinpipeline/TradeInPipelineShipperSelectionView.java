/*
 * Shows one tappable row per shipper offered by the trade-in controller and records the user's
 * pick. The constructor inflates the layout and fills it through onTradeInModelChanged, which
 * later model updates call again to rebuild the rows. Each row's listener stores its own shipper
 * on whichever controller was passed in last, then asks the activity to move past this view.
 */
package com.amazon.mShop.student.tradeinpipeline;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.amazon.mShop.android.R;
import com.amazon.mShop.android.TitleProvider;
import com.amazon.rio.j2me.client.services.mShop.TradeInShipper;

import java.util.Vector;

public class TradeInPipelineShipperSelectionView extends ScrollView implements TitleProvider, TradeInPipelineView {

	private ViewGroup mShippersGroup;
	private View mTopSeparator;
	private TradeInPipelineActivity mActivity;
	private TradeInPipelineController mTradeInModel;
	
	public TradeInPipelineShipperSelectionView(TradeInPipelineActivity activity, TradeInPipelineController model) {
		super(activity);
		mActivity = activity;
        setFillViewport(true);
        
		ViewGroup content = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.tpl_shipper_selection_view, null);
		mShippersGroup = (ViewGroup)content.findViewById(R.id.trade_in_list_shippers_group);
		mTopSeparator = content.findViewById(R.id.trade_in_address_top_separator);
		// Hidden until the first model update decides whether any shippers exist.
		mTopSeparator.setVisibility(View.GONE);
		addView(content);
		
		onTradeInModelChanged(model);
	}

	@Override
	public String getTitle() {
		return getContext().getString(R.string.tpl_shipping_title);
	}

	protected OnClickListener createClickListenerForShipperRow(final TradeInShipper shipper) {
    	return new OnClickListener() {
			@Override
			public void onClick(View arg0) {	
				mTradeInModel.setSelectedShipper(shipper);
				mActivity.goToNextStep(TradeInPipelineShipperSelectionView.this);
			}
    	};
    }
	
	@Override
	public String getLoadingDialogTitle() {
		return getContext().getString(R.string.tpl_shipping_loading);
	}

	@Override
	public void onTradeInModelChanged(TradeInPipelineController model) {
		// Clearing first keeps repeated updates from stacking duplicate rows.
		mShippersGroup.removeAllViews();
		mTradeInModel = model;
		LayoutInflater i = LayoutInflater.from(mActivity);
		
		Vector<TradeInShipper> shippers = model.getShippers();
		for (TradeInShipper shipper : shippers) {
			TradeInPipelineShipperRow shipperView = (TradeInPipelineShipperRow) i.inflate(R.layout.tpl_shipper_row, null);
			shipperView.update(shipper);
			shipperView.setOnClickListener(createClickListenerForShipperRow(shipper));
			mShippersGroup.addView(shipperView);
		}

		// With three shippers, three rows are added and both the group and the separator show;
		// with none, both are hidden.
		if (shippers.size() > 0) {
			mShippersGroup.setVisibility(View.VISIBLE);
			mTopSeparator.setVisibility(View.VISIBLE);
		} else {
			mShippersGroup.setVisibility(View.GONE);
			mTopSeparator.setVisibility(View.GONE);
		}
	}
}
