package com.amazon.mShop.student.sellyourstuff;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Spinner;

import com.amazon.mShop.android.AmazonActivity;
import com.amazon.mShop.android.PagedItemAdapter;
import com.amazon.mShop.android.R;
import com.amazon.mShop.control.search.SearchResultsBrowser;
import com.amazon.mShop.search.SearchResultsView;
import com.amazon.rio.j2me.client.services.mShop.CategoryResult;

import java.util.List;

/**
 * This is the trade in flow's search result view class
 */

public class TradeInSearchResultsView extends SearchResultsView {

    /**
     * @param activity
     * @param query
     * @param categoryResult
     */
    public TradeInSearchResultsView(AmazonActivity activity, String query, CategoryResult categoryResult) {
        super(activity, query, categoryResult);
        // The refine adapter is switched to trade-in mode and emptied, so its entries come only
        // from this flow's results.
        mRefineAdapter.setTradeInMode(true);
        mRefineAdapter.clear();
    }

    /* (non-Javadoc)
     * @see com.amazon.mShop.search.PagedItemBrowserView#getSearchResultsBrowser()
     */
    @Override
    protected SearchResultsBrowser getSearchResultsBrowser() {
        Resources res = getResources();
        int rowHeight = res.getDimensionPixelSize(R.dimen.item_row_height)
                - res.getDimensionPixelSize(R.dimen.padding);
        // Fetches 8 results at a time, up to 100 in total. Images are sized to the row height
        // minus the padding.
        return new TradeInSearchResultsBrowser(8, 3, 100, rowHeight, this);
    }

    /* (non-Javadoc)
     * @see com.amazon.mShop.search.SearchResultsView#getDefaultLayoutId()
     */
    @Override
    protected int getDefaultLayoutId() {
        return R.layout.sell_your_stuff_item_row;
    }

    /* (non-Javadoc)
     * @see com.amazon.mShop.search.SearchResultsView#createPagedItemAdapter(com.amazon.mShop.android.AmazonActivity, int)
     */
    @Override
    protected PagedItemAdapter createPagedItemAdapter(final AmazonActivity activity, final int layoutId) {
        // The layoutId argument is ignored. The row layout is always getDefaultLayoutId(), which
        // TradeInPagedItemAdapter casts to TradeInItemView.
        return new TradeInPagedItemAdapter(activity, getDefaultLayoutId());
    }
    
    /* (non-Javadoc)
     * @see com.amazon.mShop.search.PagedItemBrowserView#onPageComplete()
     */
    @Override
    public void onPageComplete() {
        // get the subcategories for this view
        List<CategoryResult> resultSubcategories = getBrowser().getRefinements();
        // check if we have refinements. if so populate the refine spinner properly.
        // super is only called when there are no refinements, so it does not update
        // mRefineAdapter before the refinements are set
        if(resultSubcategories != null && !resultSubcategories.isEmpty()) {
            mRefineAdapter.update(resultSubcategories);
            // Progress is hidden here because super.onPageComplete is skipped on this path.
            mProgress.setVisibility(View.GONE);
            // The header spinner opens automatically so the user can pick a category as soon as
            // refinements arrive.
            mRefineAdapter.getHeaderSpinner().performClick();
        }
        else
        {
            super.onPageComplete();
        }

        // get rid of the top bar if nothing is selected in the header spinner and there are no subcategories
        if((resultSubcategories == null || resultSubcategories.isEmpty()) && mRefineAdapter.getHeaderSpinner().getSelectedItemPosition() == Spinner.INVALID_POSITION)
        {
            // This is checked after super.onPageComplete, so the spinner selection reflects the
            // finished page.
            ViewGroup.LayoutParams params = mHeader.getLayoutParams();
            if (params == null) {
                // The list gives its header layout params only when it first lays it out.
                params = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
            }
            // Makes it so the header is not visible
            params.height = 1;
            mHeader.setLayoutParams(params);

            Spinner footerSpinner = mRefineAdapter.getFooterSpinner();
            // hide the footer spinner as well
            if(footerSpinner != null)
                footerSpinner.setVisibility(Spinner.GONE);
        }
    }
}
