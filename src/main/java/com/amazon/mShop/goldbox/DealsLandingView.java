package com.amazon.mShop.goldbox;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.amazon.mShop.android.AmazonActivity;
import com.amazon.mShop.android.R;
import com.amazon.mShop.android.TitleProvider;
import com.amazon.mShop.android.util.UIUtils;
import com.amazon.mShop.control.goldbox.DealsSlotController;
import com.amazon.mShop.control.goldbox.DealsSlotSubscriber;
import com.amazon.rio.j2me.client.services.ServiceCall;
import com.amazon.rio.j2me.client.services.mShop.DealSlot;

/**
 * Gold Box Daily Deals view.
 *
 */
public class DealsLandingView extends ScrollView implements DealsSlotSubscriber,TitleProvider {
    
    final DealsSlotController mDealsSlotController;
    final LayoutInflater mLayoutInflater;
    final ViewGroup mLoadingIndicator;
    final ViewGroup mDealsList;
    
    /**
     * Create a new Deals View
     * 
     * @param context 
     */
    public DealsLandingView(AmazonActivity context) {
        super(context);
        
        // Load the images at the deal slot row height minus padding.
        Resources res = getResources();
        // For a 60 px row and 4 px padding this gives 56 px, the bound used for thumbnail width
        // and height.
        int maxImageDimension = res.getDimensionPixelSize(R.dimen.item_row_height) - res.getDimensionPixelSize(R.dimen.padding);
        
        // Width and height get the same value, so thumbnails are bounded by a square.
        mDealsSlotController = new DealsSlotController(this, maxImageDimension, maxImageDimension);
        mLayoutInflater = LayoutInflater.from(getContext());
        
        // add the content view
        View content = mLayoutInflater.inflate(R.layout.deals_landing_view, null);
        
        // Find the footer for the loading indicator
        mLoadingIndicator = (ViewGroup)content.findViewById(R.id.loading_progress_footer);
        mDealsList = (ViewGroup)content.findViewById(R.id.deal_slots);
        
        // The deal of the day opens with its buy box.
        content.findViewById(R.id.goldbox_daily_deal_button).setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                ((AmazonActivity) getContext()).pushView(new GoldBoxDailyDeal(getContext()));
            }
        });
        
        addView(content);
    }
    
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The request starts on every attach and is cancelled on every detach, so it runs only
        // while the view is in a window.
        mDealsList.removeAllViews();
        mDealsSlotController.startDealsRequest();
    }
    
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // This pairs with startDealsRequest in onAttachedToWindow.
        mDealsSlotController.cancel();
    }
    
    @Override
    public void onDealSlotReceived(int index) {
        // The first slot to arrive hides the loading footer. Later calls set GONE again and change
        // nothing.
        if (mDealsSlotController.getDealsSlots().size() > 0 && index >= 0) {
            mLoadingIndicator.setVisibility(View.GONE);
            
            // Populate the information we have for the deal.
            DealSlotView v = (DealSlotView)mLayoutInflater.inflate(R.layout.deal_slot, null);
            DealSlot slot = (DealSlot) mDealsSlotController.getDealsSlots().get(index);
            v.updateTextContent(slot);
            // Rows are appended in arrival order, so a row's child position is its slot's
            // position in the kept list.
            mDealsList.addView(v);
        }
    }
    
    @Override
    public void onImageReceived(int index) {        
        if (mDealsSlotController.getDealsSlots().size() > index && index >= 0) {
            DealSlot slot = (DealSlot) mDealsSlotController.getDealsSlots().get(index);
            // The row is found by child position, which relies on the order rows were appended in
            // onDealSlotReceived.
            DealSlotView v = (DealSlotView)mDealsList.getChildAt(index);
            v.updateThumbnail(slot); 
        }
    }
    
    @Override
    public void onError(Exception e, ServiceCall sc) {
        // The exception itself is passed to the alert.
        UIUtils.alert(getContext(), e);
        
        // Stop further requests after an error.
        mDealsSlotController.cancel();
    }
    
    /**
     * Get the title of this view
     * 
     * @see com.amazon.mShop.android.TitleProvider#getTitle()
     */
    public String getTitle() {
        return getResources().getString(R.string.goldbox_deal_of_the_day);
    }
}
