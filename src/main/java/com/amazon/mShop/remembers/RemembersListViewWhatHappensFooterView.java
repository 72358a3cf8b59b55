package com.amazon.mShop.remembers;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.amazon.mShop.android.R;

/**
 * Here is a somewhat special footer that pushes the what-happens view.
 */
public class RemembersListViewWhatHappensFooterView extends LinearLayout {

  private final RemembersActivity mActivity;

  /**
   * Model the button behavior.
   */
  private final Button mButton;

  /**
   * Constructs the footer.
   */
  public RemembersListViewWhatHappensFooterView(RemembersActivity activity) {
    super(activity);
    mActivity = activity;
    LayoutInflater.from(activity).inflate(R.layout.remembers_list_view_what_happens_footer, this,
        true);

    mButton = (Button) findViewById(R.id.remembers_list_view_what_happens_footer_button);
    mButton.setFocusable(true);
    // Focusable in touch mode means the first tap only takes focus, so the touch listener below
    // acts on ACTION_UP instead of waiting for a click.
    mButton.setFocusableInTouchMode(true);

    // Act on ACTION_UP, or on click when not in touch mode
    mButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // The click path runs only outside touch mode, so a tap pushes the view just once.
        if (v.isInTouchMode() == false) {
          doWhatHappens();
        }
      }
    });
    mButton.setOnTouchListener(new View.OnTouchListener() {
      @Override public boolean onTouch(View v, MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
          doWhatHappens();
        }
        return false;
      }
    });
  }

  /**
   * Push the what-happens view onto the remembers activity.
   */
  private final void doWhatHappens() {
    // Each call pushes a new view.
    mActivity.pushView(new RemembersWhatHappensView(mActivity));
  }
}
