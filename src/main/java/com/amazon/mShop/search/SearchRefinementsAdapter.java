/*
 * Fills a header spinner, and an optional footer spinner, with search category refinements, and
 * turns a user's choice into a refine call on the results view. Both spinners share this one
 * adapter, so they always list the same items. Each list starts with a synthetic "all departments"
 * entry unless trade-in mode is on. A footer choice is copied to the header, and showFooterSpinner
 * copies the header's position to the footer, which keeps the two selections in step.
 */
package com.amazon.mShop.search;

import android.content.res.Resources;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import com.amazon.mShop.android.FormattingArrayAdapter;
import com.amazon.mShop.android.R;
import com.amazon.mShop.control.search.SearchResultsBrowser;
import com.amazon.rio.j2me.client.services.mShop.CategoryResult;

import java.util.ArrayList;
import java.util.List;

public class SearchRefinementsAdapter extends FormattingArrayAdapter<CategoryResult> implements
        SpinnerAdapter, AdapterView.OnItemSelectedListener {
    
    /* package */Spinner mFooterSpinner;
    final Spinner mHeaderSpinner;
    /**
     * Matched by reference in onItemSelected, so a real category with the same display name is
     * never treated as the default.
     */
    private final CategoryResult mDefaultCategory;
    private final SearchResultsView mResultsView;
    private final String mRefineFormat;
    /**
     * Read only in clear(), so changing it has no effect on the list until the next update.
     */
    private boolean isInTradeInMode;
    
    public SearchRefinementsAdapter(SearchResultsView resultsView, Spinner spinner) {
        super(resultsView.getContext(), new ArrayList<CategoryResult>());
        
        Resources resources = resultsView.getContext().getResources();
        mDefaultCategory = new CategoryResult();
        mDefaultCategory.setDisplayName(resources.getString(R.string.search_all_departments));
        
        mResultsView = resultsView;
        mRefineFormat = resources.getString(R.string.search_refinement);
        mHeaderSpinner = spinner;
        spinner.setAdapter(this);
        spinner.setOnItemSelectedListener(this);
        
        SearchResultsBrowser browser = resultsView.getBrowser();
        List<CategoryResult> results = browser.getRefinements();
        // The list is filled from the browser's current refinements as soon as the adapter is
        // built.
        update(results);
    }
    
    public Spinner getFooterSpinner() {
        return mFooterSpinner;
    }
    
    /* package */void setFooterSpinner(Spinner spinner) {
        // Setting the same spinner again is ignored, so its selection and listener are not reset.
        if (mFooterSpinner != spinner) {
            mFooterSpinner = spinner;
            spinner.setAdapter(this);
            spinner.setSelection(mHeaderSpinner.getSelectedItemPosition(), false);
            spinner.setOnItemSelectedListener(this);
            spinner.setVisibility(View.VISIBLE);
        }
    }
    
    /* package */void showFooterSpinner() {
        if (mFooterSpinner != null) {
            // The listener is detached while the footer copies the header's position, and then
            // reattached.
            mFooterSpinner.setOnItemSelectedListener(null);
            mFooterSpinner.setSelection(mHeaderSpinner.getSelectedItemPosition(), false);
            mFooterSpinner.setVisibility(View.VISIBLE);
            mFooterSpinner.setOnItemSelectedListener(this);
        }
    }
    
    public Spinner getHeaderSpinner() {
        return mHeaderSpinner;
    }
    
    public void setTradeInMode(boolean isInTradeInMode) {
        this.isInTradeInMode = isInTradeInMode;
    }
    
    @Override
    public void clear() {
        // Both spinners are disabled here. update() enables them again only when there are
        // results, so an empty or null list leaves them disabled, showing only the default entry
        // or nothing.
        super.clear();
        if (!isInTradeInMode) {
            add(mDefaultCategory);
        }
        mHeaderSpinner.setEnabled(false);
        if (mFooterSpinner != null) {
            mFooterSpinner.setEnabled(false);
        }
    }
    
    public void update(List<CategoryResult> results) {
        clear();
        
        boolean hasResults = (results != null) && !results.isEmpty();
        if (hasResults) {
            for (CategoryResult result : results) {
                add(result);
            }
            mHeaderSpinner.setEnabled(true);
            if (mFooterSpinner != null) {
                mFooterSpinner.setEnabled(true);
            }
        }
    }

    public CharSequence format(CategoryResult category) {
        // Example: a category with a positive result count is shown through the refinement format
        // with its name and count; with a count of zero or less only the name is shown.
        CharSequence text = category.getResultCount() > 0
                ? String.format(mRefineFormat, category.getDisplayName(),
                        category.getResultCount())
                : category.getDisplayName();
        return text;
    }

    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Synchronize the selections
        if (parent == mFooterSpinner) {
            // The header's listener is detached while it takes the footer's position.
            mHeaderSpinner.setOnItemSelectedListener(null);
            mHeaderSpinner.setSelection(position, false);
            mHeaderSpinner.setOnItemSelectedListener(this);
        }
        
        SearchResultsBrowser browser = mResultsView.getBrowser();
        CategoryResult selected = getItem(position);
        // Any item other than the default entry refines the search to that category.
        if (mDefaultCategory != selected) {
            // Update refinement
            mResultsView.refine(browser.getQuery(), selected);
        } else {
            // Remove refinement
            if (browser.hasCategoryResult()) {
                // Refinement is removed only if one is applied, so choosing the default entry on
                // an unrefined search does nothing.
                mResultsView.refine(browser.getQuery(), null);
            }
        }
    }

    public void onNothingSelected(AdapterView<?> view) {
        // An empty selection leaves the current refinement unchanged.
        return;
    }
    
}
