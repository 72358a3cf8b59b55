package com.amazon.mShop.remembers;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.amazon.mShop.android.R;

/**
 * Here is a somewhat special footer that indicates to new users that they should "GO"
 * to get started.
 */
public class RemembersListViewGetStartedIndicatorFooterView extends LinearLayout  {

  /**
   * Constructs the footer.
   */
  public RemembersListViewGetStartedIndicatorFooterView(RemembersActivity activity) {
    // This footer is layout only, with no listeners. The list adds it as a non-selectable footer,
    // so taps on it are not item clicks.
    super(activity);
    LayoutInflater.from(activity).inflate(R.layout.remembers_list_view_get_started_indicator_footer,
        this, true);
  }

}
