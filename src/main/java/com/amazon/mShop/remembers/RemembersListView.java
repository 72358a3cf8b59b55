package com.amazon.mShop.remembers;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.amazon.mShop.android.R;
import com.amazon.mShop.android.TitleProvider;
import com.amazon.mShop.android.util.DimenUtils;
import com.amazon.mShop.control.remembers.RemembersBroker;

/**
 * The Remembers UI contains a list of results of scanning-type functions.
 */
public class RemembersListView extends LinearLayout implements TitleProvider {

  /**
   * Both sizes are passed to RemembersBroker.getInstance, together with the list image size in
   * pixels.
   */
  public static final int TRIGGER_SIZE = 3;
  public static final int PAGE_SIZE = 4;

  private final RemembersActivity mActivity;

  private final ListView mListView;
  private final RemembersListAdapter mAdapter;
  private final String mTitle;
  private final ImageButton mTakePhotoButton;
  private final RemembersBroker mBroker;

  /**
   * Constructs the Remembers list view.
   */
  public RemembersListView(RemembersActivity activity) {
    super(activity);
    mActivity = activity;

    mTitle = mActivity.getResources().getString(R.string.remembers_list_view_title);

    LayoutInflater.from(mActivity).inflate(R.layout.remembers_list_view, this, true);

    // Take photo prompt
     mTakePhotoButton = (ImageButton) findViewById(R.id.rememembers_list_take_photo);
     mTakePhotoButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        doTakePhoto();
      }
    });

    // The list of remembered items
    mListView = (ListView) findViewById(R.id.remembers_list_view);

    // Let items in the list take focus.
    mListView.setItemsCanFocus(true);

    // Footer -- get started indicator.
    mListView.addFooterView(new RemembersListViewGetStartedIndicatorFooterView(mActivity), null,
        false);

    // Footer -- what happens button.
    RemembersListViewWhatHappensFooterView footerWhatHappens =
        new RemembersListViewWhatHappensFooterView(mActivity);
    // All footers are added before setListView sets the adapter, which older Android versions
    // require. Passing false keeps them out of item clicks, so their buttons handle input
    // themselves.
    mListView.addFooterView(footerWhatHappens, null, false);

    // Footer -- send feedback button.
    RemembersListViewSendFeedbackFooterView footerSendFeedback =
        new RemembersListViewSendFeedbackFooterView(mActivity);
    mListView.addFooterView(footerSendFeedback, null, false);

    // Broker connects to the adapter set on the list view
    mBroker = RemembersBroker.getInstance(PAGE_SIZE, TRIGGER_SIZE,
        DimenUtils.getListImageSizeInPixels(this));
    // The adapter subscribes itself to the broker. setListView then sets the adapter and resets
    // the broker, so it must come after the footers.
    mAdapter = new RemembersListAdapter(activity, mBroker);
    mAdapter.setListView(mListView);
  }

  /**
   * Reset the list view
   */
  public void reset() {
    mBroker.reset();
  }

  /**
   * Clear out the notifications in this onscreen wrapper.
   */
  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Any remembers notification is cleared whenever the list is attached to a window.
    RemembersNotificationUIManager.clearNotification(mActivity);
  }

  // ---------------------------------------------------------------------------------------------
  // TitleProvider interface
  // ---------------------------------------------------------------------------------------------

  @Override
  public String getTitle() {
    return mTitle;
  }

  // ---------------------------------------------------------------------------------------------
  // Models the behavior of the activity
  // ---------------------------------------------------------------------------------------------

  /**
   * Do take photo.
   */
  private void doTakePhoto() {
    Intent intent = new Intent(mActivity, PhotoCaptureActivity.class);
    // This brings an existing capture activity to the front instead of starting a second one.
    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
    // The result comes back to the activity with request code 2.
    mActivity.startActivityForResult(intent, 2);
  }

  /**
   * Submit photo data.
   *
   * @param jpegData is picture data to be submitted.
   */
  void handleSubmitPhoto(byte[] jpegData) {
    // The photo bytes are passed to the broker as given.
    mBroker.submitPhoto(jpegData);
  }
}
