/*
 * Builds a list screen in code, without a layout file, whose rows come from a PagedItemAdapter fed
 * by a private PagedListingBrowser over the getRecommendedItems call. The browser asks for pages
 * of PAGE_SIZE items at offsets derived from the page index. It turns each SearchResult into a
 * HomeItem, so the rows and the product page take the same type as the home screen. It hands
 * counts, items and images to the base browser methods. The adapter's click override opens the
 * clicked item's product page.
 */
package com.amazon.mShop.homeitems;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.amazon.mShop.MShopActivity;
import com.amazon.mShop.android.PagedItemAdapter;
import com.amazon.mShop.android.R;
import com.amazon.mShop.android.util.DimenUtils;
import com.amazon.mShop.control.PagedListingBrowser;
import com.amazon.mShop.control.ServiceController;
import com.amazon.mShop.details.ProductDetailsActivity;
import com.amazon.rio.j2me.client.services.ServiceCall;
import com.amazon.rio.j2me.client.services.mShop.CategoryResult;
import com.amazon.rio.j2me.client.services.mShop.GetRecommendedItemsResponseListener;
import com.amazon.rio.j2me.client.services.mShop.HomeItem;
import com.amazon.rio.j2me.client.services.mShop.RecommendedItemsRequest;
import com.amazon.rio.j2me.client.services.mShop.SearchResult;

/**
 * Recommendations: the items recommended to the user, page by page, as home items; a row opens
 * its product page.
 */
public class HomeItemsActivity extends MShopActivity {

    /**
     * Items asked for per call, and also the step from page index to start offset.
     */
    private static final int PAGE_SIZE = 8;

    /**
     * Passed as the second argument of the PagedListingBrowser constructor; the base class decides
     * what it triggers.
     */
    private static final int TRIGGER_SIZE = 3;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView listView = new ListView(this);
        PagedItemAdapter adapter = new PagedItemAdapter(this, R.layout.item_row) {
            /**
             * A recommended item opens its product page.
             */
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ProductDetailsActivity.start(HomeItemsActivity.this, (HomeItem) parent.getItemAtPosition(position));
            }
        };
        // The image size is measured from the list view and kept in the request for every page.
        RecommendedItemsBrowser browser = new RecommendedItemsBrowser(DimenUtils.getListImageSizeInPixels(listView));
        adapter.setBrowser(browser);
        adapter.setListView(listView);
        setRootView(listView);
        // Requested last, once the adapter holds the browser and the list is the root view.
        browser.startFirstPageRequest(Integer.MAX_VALUE, null);
    }

    /**
     * Pages the getRecommendedItems call; each recommended item is kept as a home item.
     */
    private static class RecommendedItemsBrowser extends PagedListingBrowser implements
            GetRecommendedItemsResponseListener {

        /**
         * One request serves every page; only the start offset changes, so the image size and
         * count set in the constructor carry over.
         */
        private final RecommendedItemsRequest request = new RecommendedItemsRequest();

        RecommendedItemsBrowser(int imageSize) {
            super(PAGE_SIZE, TRIGGER_SIZE);
            request.setMaxImageDimension(imageSize);
            request.setCount(PAGE_SIZE);
        }

        protected ServiceCall startPageRequest(int pageIndex) {
            // Page 0 starts at offset 0 and page 2 at offset 16.
            request.setStartOffset(pageIndex * PAGE_SIZE);
            return ServiceController.getMShopService().getRecommendedItems(request, this);
        }

        public void receivedInteger(Integer value, ServiceCall sc) {
            // Unboxed directly, so a null count would throw NullPointerException.
            availableCountReceived(value.intValue(), sc);
        }

        public void receivedSearchResult(SearchResult value, int index, ServiceCall sc) {
            // Only the basic product and basic offer are copied; any other search result fields
            // are dropped.
            HomeItem item = new HomeItem();
            item.setBasicProduct(value.getBasicProduct());
            item.setBasicOffer(value.getBasicOffer());
            objectReceived(item, index, sc);
        }

        public void receivedImage(byte[] value, int index, ServiceCall sc) {
            imageReceived(value, index, sc);
        }

        /**
         * Category results and strings are ignored; this list shows only items.
         */
        public void receivedCategoryResult(CategoryResult value, int index, ServiceCall sc) {
        }

        public void receivedString(String value, ServiceCall sc) {
        }
    }
}
