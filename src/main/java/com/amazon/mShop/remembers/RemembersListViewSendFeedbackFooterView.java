/*
 * Builds a list footer with one button that composes a feedback email, addressed and titled from
 * string resources. The constructor inflates the footer layout into this view and wires the button
 * to two listeners. The touch listener acts on finger lift, and the click listener acts only
 * outside touch mode, so a tap sends just once. A toast is shown before the email is composed
 * through the activity.
 */
package com.amazon.mShop.remembers;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.amazon.mShop.android.R;
import com.amazon.mShop.android.util.EmailUtils;
import com.amazon.mShop.android.util.UIUtils;

/**
 * Here is a somewhat special footer that will offer a feedback email.
 */
public class RemembersListViewSendFeedbackFooterView extends LinearLayout {

  private final RemembersActivity mActivity;

  /**
   * Model the button behavior.
   */
  private final Button mButton;

  /**
   * Constructs the footer.
   */
  public RemembersListViewSendFeedbackFooterView(RemembersActivity activity) {
    super(activity);
    mActivity = activity;

    LayoutInflater.from(mActivity).inflate(
        R.layout.remembers_list_view_send_feedback_footer, this, true);

    mButton = (Button) findViewById(R.id.remembers_list_view_send_feedback_footer_button);
    mButton.setFocusable(true);
    mButton.setFocusableInTouchMode(true);

    // Send feedback on ACTION_UP, or on click when not in touch mode
    mButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // In touch mode the touch listener has already acted on ACTION_UP, so skipping here keeps
        // one tap from composing two emails.
        if (v.isInTouchMode() == false) {
          doSendFeedback();
        }
      }
    });
    mButton.setOnTouchListener(new View.OnTouchListener() {
      @Override public boolean onTouch(View v, MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
          doSendFeedback();
        }
        // Returning false leaves the event unconsumed, so the button's own touch handling, such as
        // its pressed state, still runs.
        return false;
      }
    });
  }

  /**
   * Compose a feedback email.
   */
  private final void doSendFeedback() {
    UIUtils.info(getContext(), R.string.sending_feedback_email);

    String to = getResources().getString(R.string.provide_feedback_to_address_android);
    String subject = getResources().getString(R.string.remembers_feedback_subject);
    EmailUtils.composeEmail(mActivity, to, subject, null);
  }
}
