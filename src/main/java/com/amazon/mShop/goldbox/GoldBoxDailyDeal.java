/*
 * Shows the daily deal product and fills its layout as product data arrives. The first completed
 * push creates a ProductController and subscribes an anonymous subscriber; both of its callbacks,
 * image changed and product updated, re-run update. update draws nothing until basic product data
 * exists, and then swaps the loading indicator for the deal layout and refreshes the title, price
 * block, buy box and image. The subscription is dropped on detach and restored on attach, so a
 * detached view is not redrawn. A click on the content or title forwards the activity to the
 * product held by the controller.
 */
package com.amazon.mShop.goldbox;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.amazon.mShop.android.AmazonActivity;
import com.amazon.mShop.android.R;
import com.amazon.mShop.android.StandardView;
import com.amazon.mShop.android.details.BuyBoxView;
import com.amazon.mShop.android.details.ItemViewUtils;
import com.amazon.mShop.android.details.ProductSubscriberBase;
import com.amazon.mShop.control.item.BuyBoxController;
import com.amazon.mShop.control.item.ProductController;
import com.amazon.mShop.control.item.ProductSubscriber;

/**
 * This class represents the view for the daily deal page.
 */
public class GoldBoxDailyDeal extends StandardView implements View.OnClickListener {
    private ProductController mProductController;
    private ProductSubscriber mProductSubscriber = new ProductSubscriberBase(getContext()) {
        public void onImageChanged() {
            GoldBoxDailyDeal.this.update();
        }
        
        public void onProductUpdated() {
            GoldBoxDailyDeal.this.update();
        }
    };
    
    /**
     * Create a new instance of GoldBoxDailyDeal
     * 
     * @param context
     */
    public GoldBoxDailyDeal(Context context) {
        super(context, Integer.valueOf(R.string.goldbox_deal_of_the_day));
    }
        
    public void onPushViewCompleted() {
        super.onPushViewCompleted();
        // The null check makes the controller and its subscription once per view, so a later push
        // reuses them and does not add the subscriber twice.
        if (this.mProductController == null) {
            this.mProductController = new ProductController();
            this.mProductController.addSubscriber(this.mProductSubscriber);
        }
        // Calling update right away shows any data the controller already has, without waiting for
        // a callback.
        this.update();
    }
 
    /**
     * Update the display with the current state of the associated ProductController.
     */
    private void update() {
        // Until basic product data is present, the loading indicator stays and none of the lookups
        // below run.
        if (this.mProductController.getBasicProduct() != null) {
            replaceLoadingIndicator(R.layout.goldbox_daily_deal);
            
            ViewGroup content = (ViewGroup)getContentView();
            
            TextView itemTitle = (TextView)content.findViewById(R.id.item_title);
            if (itemTitle != null) {
                itemTitle.setText(this.mProductController.getTitle());
                itemTitle.setOnClickListener(this);
            }
            
            // The whole content area and the title both route to this view's onClick.
            content.setOnClickListener(this);
            
            DealPriceBlock block = (DealPriceBlock)content.findViewById(R.id.goldbox_price_block);
            block.update(this.mProductController);
            
            BuyBoxView buyBox = (BuyBoxView)content.findViewById(R.id.buy_box);
            // The buy box controller and status message are set only the first time; later updates
            // keep them and just refresh the buy box.
            if (buyBox.getBuyBoxController() == null) {
                buyBox.setBuyBoxController(new BuyBoxController(this.mProductController, false));
                buyBox.setStatusMessage(getResources().getString(R.string.goldbox_check_out_before_we_run_out));
            }
            buyBox.update();
            
            ImageView productImageView = (ImageView)content.findViewById(R.id.product_details_image);
            ItemViewUtils.updateImage(this.mProductController.getImage(), productImageView);
        }
    }
    
    /**
     * When the view is attached to a window, register the subscriber again, as it
     * was removed when the view was detached.
     * 
     * @see android.view.View#onAttachedToWindow()
     */
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The controller is null until the first push completes, so an attach before then
        // registers nothing; the update shows changes that arrived while detached.
        if (this.mProductController != null && this.mProductSubscriber != null) {
            this.mProductController.addSubscriber(this.mProductSubscriber);
            this.update();
        }
    }
    
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (this.mProductController != null && this.mProductSubscriber != null) {
            this.mProductController.removeSubscriber(this.mProductSubscriber);
        }
    }

 
    /**
     * If the deal content or title is clicked, then navigate to the product detail
     * page for that deal item.
     */
    public void onClick(View view) {
        // Clicks before the controller exists are ignored.
        if(this.mProductController != null) {
        	AmazonActivity activity = (AmazonActivity) getContext();
        	activity.forward(this.mProductController);
        }
    }
}
