/*
 * Shows the inflated Remembers explanation layout in a scrolling view and supplies its title
 * through TitleProvider.
 */
package com.amazon.mShop.remembers;

import android.view.LayoutInflater;
import android.widget.ScrollView;

import com.amazon.mShop.android.AmazonActivity;
import com.amazon.mShop.android.R;
import com.amazon.mShop.android.TitleProvider;

public class RemembersWhatHappensView extends ScrollView implements TitleProvider {
	
	private final String mTitle;

	public RemembersWhatHappensView(AmazonActivity parentActivity) {
		super(parentActivity);
		// Passing true attaches the layout directly to this ScrollView.
		LayoutInflater.from(parentActivity).inflate(R.layout.remembers_what_happens, this, true);
		mTitle = getResources().getString(R.string.remembers_how_does_this_work);
	}
	
	public String getTitle() {
		return mTitle;
	}

}
