package com.amazon.mShop.android.search.image;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.amazon.mShop.android.AmazonActivity;
import com.amazon.mShop.android.ObjectSubscriberAdapter;
import com.amazon.mShop.android.R;
import com.amazon.mShop.android.util.UIUtils;
import com.amazon.mShop.control.item.ProductController;
import com.amazon.mShop.control.search.image.ImageSearchController;
import com.amazon.mShop.control.search.image.ImageSearchSubscriber;
import com.amazon.rio.j2me.client.services.ServiceCall;
import com.amazon.rio.j2me.client.services.mShop.SearchResult;

/**
 * Lists the products found for a photo. While the search runs, the footer shows progress. A
 * subclass makes the adapter (initAdapter) and, when the search completes (onCompleted), puts the
 * no-match or the mismatch footer in its place.
 */
public abstract class SnapItSearchResultsView extends ListView implements ImageSearchSubscriber {

    protected SnapItSearchResultAdapter mAdapter;

    protected final ImageSearchController mImageSearchController;

    /** The footer shown while the search runs. */
    protected View mFooter;

    public SnapItSearchResultsView(AmazonActivity parent) {
        super(parent);
        mImageSearchController = new ImageSearchController(this);
        mFooter = inflate(parent, R.layout.search_results_footer, null);
        addFooterView(mFooter);
        initAdapter(parent);
    }

    /**
     * Sets mAdapter and makes it this list's adapter.
     */
    protected abstract void initAdapter(AmazonActivity parent);

    /**
     * Searches for the products the photo, a JPEG, shows.
     */
    public void search(byte[] jpeg) {
        mImageSearchController.search(jpeg);
    }

    /**
     * @return a new footer saying that nothing matched the photo
     */
    public View getNoMatchFooter() {
        return newFooter(R.string.snapit_search_no_match);
    }

    /**
     * @return a new footer for the user whom the matches don't suit
     */
    public View getMismatchFooter() {
        return newFooter(R.string.snapit_search_mismatch);
    }

    private View newFooter(int textId) {
        TextView footer = new TextView(getContext());
        int padding = getResources().getDimensionPixelSize(R.dimen.padding);
        footer.setPadding(padding, padding, padding, padding);
        footer.setText(textId);
        return footer;
    }

    public void onError(Exception e, ServiceCall sc) {
        UIUtils.alert(getContext(), e);
        mFooter.setVisibility(View.GONE);
    }

    /**
     * Lists the products found; a click on one opens its details page.
     */
    protected abstract class SnapItSearchResultAdapter extends ObjectSubscriberAdapter implements AdapterView.OnItemClickListener {

        protected final LayoutInflater mLayoutInflater;

        /** The layout of a row; its root is an ItemView */
        protected final int mRowResId;

        public SnapItSearchResultAdapter(AmazonActivity parent, int rowResId) {
            super(parent);
            mLayoutInflater = LayoutInflater.from(parent);
            mRowResId = rowResId;
        }

        /**
         * Makes this the adapter of listView and opens the product of a clicked row.
         */
        public void setListView(ListView listView) {
            listView.setAdapter(this);
            listView.setOnItemClickListener(this);
        }

        public int getCount() {
            return mImageSearchController.count();
        }

        public SearchResult getItem(int position) {
            return mImageSearchController.getSearchResult(position);
        }

        /**
         * The image search sends no pictures, so there is none: rows fetch theirs by URL.
         */
        public byte[] getThumbnailAtPosition(int position) {
            return null;
        }

        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Object item = parent.getItemAtPosition(position);
            if (item instanceof SearchResult) {
                getAmazonActivity().forward(new ProductController((SearchResult) item));
            }
        }
    }
}
