/*
 * Final review screen of the trade-in pipeline: it shows the chosen shipper and ship-from address,
 * one row per trade-in item with quantity, title and price, a total footer, the terms text and a
 * submit button. Tapping the shipper or address row pushes the matching selection view built with
 * the current controller, and tapping the terms text pushes a web view. Each model update either
 * advances the activity once the order has succeeded or redraws everything from the controller.
 * The mSubmitting flag links the submit button to getLoadingDialogTitle so progress dialogs read
 * as submitting.
 */
package com.amazon.mShop.student.tradeinpipeline;

import android.content.res.Resources;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.amazon.mShop.android.AmazonBrandedWebView;
import com.amazon.mShop.android.R;
import com.amazon.mShop.android.TitleProvider;
import com.amazon.mShop.student.tradeinlist.TradeInListController;
import com.amazon.rio.j2me.client.services.mShop.TradeInItem;
import com.amazon.rio.j2me.client.services.mShop.TradeInList;

import java.util.Vector;

public class TradeInPipelineSummaryView extends ScrollView implements TitleProvider, TradeInPipelineView {
    private TradeInPipelineActivity mActivity;
    private TableLayout mTradeInList;
    private Button mSubmitButton;
    private TextView mTermsAndConditions;
    private TradeInPipelineController mTradeInModel;
    /**
     * True from a submit tap until the next model update that does not report success; it picks
     * the loading dialog text.
     */
    private boolean mSubmitting;
    private TradeInPipelineShipperRow mShipperRow;
    private TradeInPipelineAddressRow mAddressRow;

    public TradeInPipelineSummaryView(final TradeInPipelineActivity activity, final TradeInPipelineController m) {
        super(activity);
        mActivity = activity;
        mSubmitting = false;
        setFillViewport(true);
        ViewGroup content = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.tpl_summary_view, null);
        mShipperRow = (TradeInPipelineShipperRow) content.findViewById(R.id.trade_in_shipper_row);
        mAddressRow = (TradeInPipelineAddressRow) content.findViewById(R.id.trade_in_pipeline_address_row);
        mShipperRow = (TradeInPipelineShipperRow) content.findViewById(R.id.trade_in_shipper_row);

        // Shipper row is clickable, so on tap push to the shipper selection view
        mShipperRow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Reads the mTradeInModel field at tap time, so the pushed view gets the latest
                // controller rather than the one passed to the constructor.
                activity.pushView(new TradeInPipelineShipperSelectionView(mActivity, mTradeInModel));
            }
        });

        mAddressRow = (TradeInPipelineAddressRow) content.findViewById(R.id.trade_in_pipeline_address_row);

        // Address row is clickable, so on tap push to the address selection view
        mAddressRow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Like the shipper row, this is built with the controller stored at tap time.
                activity.pushView(new TradeInPipelineAddressSelectionView(mActivity, mTradeInModel));
            }
        });

        mSubmitButton = (Button) content.findViewById(R.id.trade_in_list_summary_submit_button);

        // When the trade-in pipeline is submitted, let the controller know, and set the flag so future progress
        // dialogs are customized for the submit occasion
        mSubmitButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Set before submitting so any progress dialog shown during the call already gets
                // the submitting title.
                mSubmitting = true;
                mTradeInModel.submit(mActivity);
            }
        });

        mTermsAndConditions = (TextView) content.findViewById(R.id.trade_in_terms_text);
        String summaryTermsStr = getContext().getString(R.string.tpl_summary_terms);
        // The string resource holds HTML markup, rendered here as styled text; the whole text
        // view, not a link inside it, opens the terms page.
        mTermsAndConditions.setText(Html.fromHtml(summaryTermsStr));
        mTermsAndConditions.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Resources res = getContext().getResources();
                String url = res.getString(R.string.trade_in_terms_url);
                String title = res.getString(R.string.dp_trade_in_terms_title);

                AmazonBrandedWebView termsWebView = new AmazonBrandedWebView(mActivity, url, title);
                mActivity.pushView(termsWebView);
            }
        });
        mTradeInList = (TableLayout) content.findViewById(R.id.trade_in_list_address_group);

        // Initialize view from the model
        onTradeInModelChanged(m);
        addView(content);
    }

    @Override
    public String getTitle() {
        return getContext().getString(R.string.tpl_summary_title);
    }

    @Override
    public String getLoadingDialogTitle() {

        return mSubmitting ? getContext().getString(R.string.tpl_summary_submitting) : getContext().getString(
                R.string.tpl_summary_loading);
    }

    @Override
    public void onTradeInModelChanged(TradeInPipelineController model) {
        mTradeInModel = model;

        // Synchronize the view with the model, or move on once the order succeeded
        if (model.getSuccess()) {
            // Success means the order went through, so the view is left as is and the pipeline
            // moves on.
            mActivity.goToNextStep(this);
        } else {
            // Any update without success ends the submitting state, so later dialogs show the
            // plain loading title.
            mSubmitting = false;
            if (!mTradeInModel.hasValidShippers()) {
                // Fetches shippers when the controller holds no valid ones; the summary still
                // draws with whatever is selected now.
                mTradeInModel.getAvailableShippers(mActivity);
            }

            mShipperRow.update(model.getSelectedShipper());
            mAddressRow.update(model.getSelectedShipFromAddress());
            mTradeInList.removeAllViews();
            // Submit stays disabled until both a shipper and a ship-from address are chosen; for
            // example, a selected shipper with a null address leaves it off.
            mSubmitButton.setEnabled(model.getSelectedShipper() != null && model.getSelectedShipFromAddress() != null);

            // Populate trade-in list row by row, with matching prices
            TradeInList list = model.getTradeInItems();
            // With no item list the table stays empty, since it was cleared above, and no total
            // footer is added.
            if (null != list) {
                // Create a row for each item and add them in

                LayoutInflater i = LayoutInflater.from(mActivity);

                Vector<TradeInItem> items = list.getItems();
                for (TradeInItem item : items) {
                    TableRow row = (TableRow) i.inflate(R.layout.tpl_summary_row, null);
                    TextView quantity = (TextView) row.findViewById(R.id.trade_in_item_quantity);
                    TextView title = (TextView) row.findViewById(R.id.trade_in_item_title);
                    TextView price = (TextView) row.findViewById(R.id.trade_in_item_price);

                    quantity.setText(String.valueOf(item.getQuantity()));
                    // Items without a basic product keep the layout's default title text.
                    if (null != item.getBasicProduct())
                        title.setText(item.getBasicProduct().getTitle());
                    price.setText(TradeInListController.priceForItem(item));
                    mTradeInList.addView(row);
                }

                // Add in the total price as the footer row
                TableRow footer = (TableRow) i.inflate(R.layout.tpl_summary_footer_row, null);
                TextView total = (TextView) footer.findViewById(R.id.trade_in_list_total);
                total.setText(list.getTotalPrice());
                mTradeInList.addView(footer);
            }
        }
    }
}
