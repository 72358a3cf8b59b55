package com.amazon.mShop.details;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.amazon.mShop.MShopActivity;
import com.amazon.mShop.control.item.ProductController;
import com.amazon.mShop.control.remembers.RemembersNotificationPoller;
import com.amazon.mShop.home.EulaDialog;
import com.amazon.rio.j2me.client.services.mShop.HomeItem;

import java.util.List;

/**
 * plain vanilla java activity for launching a product detailed page on Android
 */
public class ProductDetailsActivity extends MShopActivity {
    
    /**
     * starts this activity with a homeItem as input data
     */
    public static void start(Activity fromActivity, HomeItem homeItem) {
        // The item is handed over in a static field rather than in the intent. onStart reads it
        // only when the intent has no data URI.
        sGlobalHomeItem = homeItem;
        Intent intent = new Intent(fromActivity, ProductDetailsActivity.class);
        fromActivity.startActivity(intent);
    }
    
    private static final String AMAZON_SCHEME = "amazon"; //$NON-NLS$
    private static final String HTTP_SCHEME = "http"; //$NON-NLS$

    private static final String ASIN_PARAMETER = "ASIN"; //$NON-NLS$
    private static final String REMEMBERS_ITEM_PARAMETER = "remembersItemId"; //$NON-NLS$
    private static final String[] REMEMBERS_ITEM_ID_PATH_SEGMENTS = {"remembers", "item"}; //$NON-NLS$
    private static final String[] DETAILS_PAGE_PATH_SEGMENTS = {"openInMobileApp", "dp"}; //$NON-NLS$
    
    private static HomeItem sGlobalHomeItem;

    @Override
    protected void onStart() {
        super.onStart();
        // A restart (back from a sign-in started here) keeps the page it shows.
        if (getCurrentView() != null) {
            return;
        }
        
        ProductController pController = null;
        
        // determine if launched from within application or through a intent filter from the browser
        // If launched from build in browser a specific Uri notation will trigger this activity
        // if launched through an application it will have a HomeItem as input
        Intent intent = getIntent();
        Uri data = intent.getData();
        // A data URI takes precedence. In that case any held HomeItem is left untouched.
        if (data != null) {
            String asin = null;
            String remembersItemId = null;
            if (AMAZON_SCHEME.equals(data.getScheme())) {
                asin = data.getQueryParameter(ASIN_PARAMETER);
                List<String> segments = data.getPathSegments();
                // length < size requires at least three segments, so get(2) is in range. For
                // example, the path /remembers/item/X gives X.
                if (REMEMBERS_ITEM_ID_PATH_SEGMENTS.length < segments.size() &&
                        REMEMBERS_ITEM_ID_PATH_SEGMENTS[0].equals(segments.get(0)) &&
                        REMEMBERS_ITEM_ID_PATH_SEGMENTS[1].equals(segments.get(1))) {
                    remembersItemId = segments.get(2);
                }
            } else if (HTTP_SCHEME.equals(data.getScheme())) {
                List<String> segments = data.getPathSegments();
                // The same three-segment rule applies here. For example, the path
                // /openInMobileApp/dp/B gives the ASIN B.
                if (DETAILS_PAGE_PATH_SEGMENTS.length < segments.size() &&
                        DETAILS_PAGE_PATH_SEGMENTS[0].equals(segments.get(0)) &&
                        DETAILS_PAGE_PATH_SEGMENTS[1].equals(segments.get(1))) {
                    asin = segments.get(2);
                    remembersItemId = data.getQueryParameter(REMEMBERS_ITEM_PARAMETER);
                }
            }
            
            if (asin != null) {
                pController = new ProductController(asin);
            }
            
            // The matching poller entry is deleted even when no ASIN was found.
            if (remembersItemId != null) {
                RemembersNotificationPoller.deleteMatch(remembersItemId);
            }
            
            // The EULA check runs only for URI launches.
            EulaDialog.showEulaIfNeeded(this);
        } else {
            if (sGlobalHomeItem != null) {
                pController = new ProductController(sGlobalHomeItem);
                // The item is used once. Clearing it stops a later start without new input from
                // reusing it.
                sGlobalHomeItem = null;
            }
        }
        
        // if no information on product is found to create a ProductController the application cannot continue
        if (pController == null) {
            // Without an ASIN or a HomeItem there is no product to show, so the activity closes.
            finish();
        } else {
            setStopBehavior(STOP_BEHAVIOR_FINISH);

            ProductDetailsView detailsView = new ProductDetailsView(this, pController);
            setRootView(detailsView);
        }
    }
}
