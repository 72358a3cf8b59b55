package com.amazon.mShop.search;

import android.app.Activity;
import android.content.res.Resources;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.amazon.mShop.android.AmazonActivity;
import com.amazon.mShop.android.PagedItemAdapter;
import com.amazon.mShop.android.R;
import com.amazon.mShop.android.TitleProvider;
import com.amazon.mShop.android.net.PageMetricsObserver;
import com.amazon.mShop.android.util.UIUtils;
import com.amazon.mShop.control.ObjectSubscriber;
import com.amazon.mShop.control.search.QueryProvider;
import com.amazon.mShop.control.search.SearchResultsBrowser;
import com.amazon.mShop.util.Util;
import com.amazon.rio.j2me.client.services.ServiceCall;
import com.amazon.rio.j2me.client.services.mShop.CategoryResult;

import java.util.List;

/**
 * A subclass of {@link ListView} that fetches and lists items returned by a search page.
 */
public class SearchResultsView
    extends ListView
    implements ObjectSubscriber, TitleProvider, QueryProvider
{    
    /**
     * Each chunk from the network call will contain up to this number of
     * search results.
     */
    protected static final int PAGE_SIZE = 8;
    
    /**
     * When a chunk is finished loading, we check the depth of loaded objects
     * against the index of the current view. If we're within this number of
     * entries, then make a preemptive call to fill up another chunk in the
     * background.
     */
    protected static final int TRIGGER_SIZE = 3;
    
    /** 
     * We will never load more than this number of search results.
     */
    protected static final int MAXIMUM_SIZE = 100;
    
    /** The search query. */
    protected String mQuery;
    
    /** The currently selected search refinement. */
    protected CategoryResult mCategoryResult;
    
    /** Browser that feeds items to the adapter and drives the loading chunks. */
    private SearchResultsBrowser mBrowser;
    
    /** The list adapter. */
    private PagedItemAdapter mAdapter;

    /** A header that contains a spinner for refinements. */
    protected final View mHeader;
    
    /** The search refinement adapter. */
    protected final SearchRefinementsAdapter mRefineAdapter;
    
    /** The footer displayed at the bottom of the list. */
    protected final View mFooter;

    /** The progress wheel that is part of the footer. */
    protected final ProgressBar mProgress;
    
    /** The text that is part of the footer. */
    protected final TextView mStatus;
    /**
     * Started when the view is created and restarted by refine(); each start is closed at most
     * once, because every finish call below first checks isFinished().
     */
    protected PageMetricsObserver mPageMetricsObserver = PageMetricsObserver.start("Search");
    
    /**
     * Simple constructor that creates a SearchResultsView
     * @param parent            Parent activity.
     * @param query             Search string
     * @param categoryResult    The current refinement
     */
    public SearchResultsView(AmazonActivity parent, String query, CategoryResult categoryResult) {
        super(parent);
        
        // Configure the list.
        setHeaderDividersEnabled(false);
        setFooterDividersEnabled(false);
                        
        // Set up the footer.
        mFooter = inflate(parent, R.layout.search_results_footer, null);
        mProgress = (ProgressBar)mFooter.findViewById(R.id.search_results_progress);
        mStatus = (TextView)mFooter.findViewById(R.id.search_results_status);
        addFooterView(mFooter);
        
        // Construct the list.
        mQuery = query;
        mCategoryResult = categoryResult;
        // This overridable factory runs from the constructor, so a subclass override runs before
        // that subclass's own fields are initialised.
        mBrowser = getSearchResultsBrowser();
        mAdapter = createPagedItemAdapter(parent, R.layout.item_row);
        mAdapter.setBrowser(mBrowser);
        mBrowser.startFirstPageRequest(Integer.MAX_VALUE, null);
        // Registers this view for the count, page, error and cancel callbacks below.
        mBrowser.setSecondarySubscriber(this);
        setItemsCanFocus(true);
        
        // Set up our header.
        mHeader = (LinearLayout)inflate(parent, R.layout.search_results_header, null);
        Spinner spinner = (Spinner)mHeader.findViewById(R.id.search_results_refine_spinner);
        spinner.setVisibility(View.VISIBLE);
        mRefineAdapter = new SearchRefinementsAdapter(this, spinner);
        addHeaderView(mHeader);

        // Called last, after the footer and header views have been added.
        mAdapter.setListView(this);
    }
    
    /**
     * @inheritDoc
     */
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Leaving the window while a request is still open reports it as cancelled, once.
        if(!mPageMetricsObserver.isFinished()) {
            mPageMetricsObserver.onCancelled();
        }
        if(mProgress != null) {
            mProgress.setVisibility(View.INVISIBLE);
        }
    }
        
    /** @inheritDoc */
    public String getQuery() {
        return mQuery;
    }
    
    /** @inheritDoc */
    public CategoryResult getCategoryResult() {
        return mCategoryResult;
    }

    /**
     * Returns the tab label for this view.
     */
    public String getTitle() {
        Resources resources = getResources();
        String title;
        if (!Util.isEmpty(mQuery)) {
            int totalCount = mBrowser.getAvailableCount();
            // An available count of Integer.MAX_VALUE means the total is not known yet, so the
            // title reads "searching for" instead of "results for".
            if (Integer.MAX_VALUE == totalCount) {
                title = resources.getString(R.string.searching_for, mQuery);
            } else {
                title = resources.getString(R.string.search_results_for, mQuery);
            }
        } else {
            title = getResources().getString(R.string.search_results_title);
        }
        return title;
    }
    
    /** Updates the activity title with our tab label. */
    private void updateTitle() {
        // The context is always the AmazonActivity passed to the constructor.
        Activity activity = (Activity)getContext();
        
        // Set the title if we are the current view on the activity.
        if (UIUtils.isViewDescendantOf(activity.getCurrentFocus(), this)) {
            Window window = activity.getWindow();
            window.setTitle(getTitle());
        }
    }
    
    /**
     * Changes the query or refinement.
     */
    public void refine(String query, CategoryResult categoryResult) {
        // A new metrics run starts for each refined search.
        mPageMetricsObserver = PageMetricsObserver.start("Search");
        mQuery = query;
        mCategoryResult = categoryResult;
        mProgress.setVisibility(View.VISIBLE);
        mStatus.setText(R.string.loading);
        mStatus.setVisibility(View.VISIBLE);
        // The footer spinner is created only once the end of the results is reached in
        // onPageComplete(), so it may still be null here.
        if (mRefineAdapter.mFooterSpinner != null) {
            mRefineAdapter.mFooterSpinner.setVisibility(View.GONE);
        }
        // With no refinement chosen, the old refinement entries are dropped. onPageComplete()
        // fills them again from the new results.
        if (categoryResult == null) {
            mRefineAdapter.clear();
        }
        mBrowser.refine(query, categoryResult);
        mAdapter.notifyDataSetChanged();
        updateTitle();
    }
    
    /**
     * Returns the {@link SearchResultsBrowser} that is driving the loading
     * of search results for this view.
     */
    public SearchResultsBrowser getBrowser() {
        return mBrowser;
    }
    
    /** @inheritDoc */
    public void onAvailableCountReceived(int count) {
        updateTitle();
    }

    /** @inheritDoc */
    public void onObjectReceived(Object object, int count) { }
 
    protected int getDefaultLayoutId() {
        return R.layout.item_row;
    }
    
    protected PagedItemAdapter createPagedItemAdapter(AmazonActivity parent, int defaultLayoutId) {
        return new PagedItemAdapter(parent, defaultLayoutId);
    }
    
    protected SearchResultsBrowser getSearchResultsBrowser() {
        Resources resources = getResources();
        // The thumbnail size is the row height minus the padding. For example, a 64 px row with 4
        // px padding gives 60.
        int thumbInset =
            resources.getDimensionPixelSize(R.dimen.item_row_height) -
            resources.getDimensionPixelSize(R.dimen.padding);
        return new SearchResultsBrowser(
                PAGE_SIZE,
                TRIGGER_SIZE,
                MAXIMUM_SIZE,
                thumbInset,
                this);
    }
    
    /** @inheritDoc */
    public void onCancelled() {
        if(!mPageMetricsObserver.isFinished()) {        	
        	mPageMetricsObserver.onCancelled();
        }
    }
    
    /** @inheritDoc */
    public void onError(Exception ex, ServiceCall serviceCall) {
        Log.e("Amazon", ex.toString());
        UIUtils.alert(getContext(), ex);  
        // The footer is hidden so it does not keep showing "loading" after a failed call.
        mProgress.setVisibility(View.GONE);
        mStatus.setVisibility(View.GONE);      
        if(!mPageMetricsObserver.isFinished()) {
            mPageMetricsObserver.onCancelled();
        }
    }

    /** @inheritDoc */
    public void onPageComplete() {
        Resources res = getResources();

        // If no search results were found, present that to the user.
        if (mBrowser.getAvailableCount() == 0 && mBrowser.getReceivedCount() == 0) {
            mProgress.setVisibility(View.GONE);
            mStatus.setVisibility(View.VISIBLE);
            mStatus.setText(res.getString(R.string.search_your_search_did_not_match, mBrowser.getQuery()));
        } else

            // If we are at the end of the results.
            if (mBrowser.getAvailableCount() <= mBrowser.getReceivedCount()) {
                mProgress.setVisibility(View.GONE);

                if (!mBrowser.hasCategoryResult()) {

                    // Without a refinement, offer the refinement spinner
                    // and some help text in the footer.
                    if (mRefineAdapter.mFooterSpinner == null) {
                        Spinner spinner = (Spinner) mFooter.findViewById(R.id.search_results_refine_spinner);
                        mRefineAdapter.setFooterSpinner(spinner);
                    } else {
                        mRefineAdapter.showFooterSpinner();
                    }
                    mStatus.setVisibility(View.VISIBLE);
                    mStatus.setText(R.string.search_for_more_results);
                } else {

                    // With a refinement selected, report the end of the results.
                    mStatus.setVisibility(View.VISIBLE);
                    mStatus.setText(res.getString(R.string.search_end_of_x_top_results_for_y, mBrowser.getAvailableCount(), mBrowser.getQuery()));
                }
            } else {
                mProgress.setVisibility(View.VISIBLE);
                mStatus.setText(R.string.loading);
            }

        // Refinements are refreshed only while no refinement is selected. A null or empty list
        // keeps the previous entries.
        if (!mBrowser.hasCategoryResult()) {
            List<CategoryResult> categoryResults = mBrowser.getRefinements();
            if (categoryResults != null && !categoryResults.isEmpty()) {
                mRefineAdapter.update(categoryResults);
            }
        }
        // Reports completion only if the current run has not already been cancelled or completed.
        if(!mPageMetricsObserver.isFinished()) {
            mPageMetricsObserver.onComplete();
        }
    }
}
