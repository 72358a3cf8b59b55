/*
 * Lists image search results in rows that load their images from URLs, using an adapter that
 * replaces the parent's. When the search completes, the loading footer is swapped for a no-match
 * or mismatch footer based on the controller's result count. The window title is then refreshed
 * from that same count and completion state.
 */
package com.amazon.mShop.search.image;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.amazon.mShop.android.AmazonActivity;
import com.amazon.mShop.android.ItemView;
import com.amazon.mShop.android.R;
import com.amazon.mShop.android.TitleProvider;
import com.amazon.mShop.android.search.image.SnapItSearchResultsView;
import com.amazon.mShop.android.util.UIUtils;

/**
 * SnapIt Search Completed View 
 *
 */
public class MShopSnapItSearchResultsView extends SnapItSearchResultsView
implements TitleProvider{
	public MShopSnapItSearchResultsView(AmazonActivity parent) {
		super(parent);
	}
	@Override
	protected void initAdapter(AmazonActivity parent){
		// Rows use the standard item row layout, and the adapter is tied to this list right after
		// it is created.
		mAdapter = new MShopSnapItSearchResultAdapter(parent, R.layout.item_row);
		mAdapter.setListView(this);
	}
	
	@Override
	public void onCompleted() {
		mAdapter.notifyDataSetChanged();
		// A count of zero or less gets the no-match footer; any positive count, say 3, gets the
		// mismatch footer instead.
		if(0 >= mImageSearchController.count()){
			removeFooterView(mFooter);
			addFooterView(getNoMatchFooter());
		}else{
			removeFooterView(mFooter);
			addFooterView(getMismatchFooter());
		}
		// Refreshing here lets the title move from the searching text to the result wording now
		// that the count is final.
		updateTitle();
		
	}
	

	/**
	 * Returns the tab label for this view.
	 */
	public String getTitle() {
		String title = "";
		
		// Until the controller is completed the searching text is shown; after that the count
		// picks the none, single or plural wording, so a count of 2 gives the plural title.
		if(mImageSearchController.isCompleted()){
            if(mImageSearchController.count() == 0){
            	 title = getResources().getString(R.string.snapit_search_result_title_no_result);
            }else if(mImageSearchController.count() == 1){
           	     title = getResources().getString(R.string.snapit_search_result_title_result);
            }else{
            	 title = getResources().getString(R.string.snapit_search_result_title_result_plural);
            }
		}else{
			title = getResources().getString(R.string.snapit_search_result_title_searching_for);
		}
		return title;
	}

	/** Updates the activity title with our tab label. */
	private void updateTitle() {
		Activity activity = (Activity)getContext();

		// Set the title if we are the current view on the activity.
		if (UIUtils.isViewDescendantOf(activity.getCurrentFocus(), this)) {
			Window window = activity.getWindow();
			window.setTitle(getTitle());
		}
	}
	
	private class MShopSnapItSearchResultAdapter extends SnapItSearchResultsView.SnapItSearchResultAdapter {
		public MShopSnapItSearchResultAdapter(AmazonActivity parent,int rowResId) {
			super(parent, rowResId);
		}

	    public View getView(int index, View view, ViewGroup parent) {
	        ItemView itemView;
	        // A recycled row is reused when one is passed in; a new row is inflated only when none
	        // is given.
	        if (view == null) {
	            itemView = (ItemView) mLayoutInflater.inflate(mRowResId, null);
	        } else {
	            itemView = (ItemView) view;
	        }

	        // URL image loading is turned on before update fills the row with the item, its
	        // thumbnail and its position.
	        itemView.setIsGetImageFromURL(true);
	        itemView.update(this, getItem(index), getThumbnailAtPosition(index), index);
	        return itemView;
	    }
	}

}
