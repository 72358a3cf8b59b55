package com.amazon.mShop.remembers;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.amazon.mShop.android.AmazonActivity;
import com.amazon.mShop.android.ObjectSubscriberAdapter;
import com.amazon.mShop.android.R;
import com.amazon.mShop.android.util.UIUtils;
import com.amazon.mShop.control.TaskCallback;
import com.amazon.mShop.control.item.ProductController;
import com.amazon.mShop.control.remembers.RemembersBroker;
import com.amazon.mShop.control.remembers.RemembersControlItem;
import com.amazon.mShop.control.remembers.RemembersDeleteController;
import com.amazon.mShop.control.remembers.RemembersNotificationDataStore;
import com.amazon.mShop.control.remembers.RemembersSubmissionController;
import com.amazon.mShop.model.auth.UserSubscriber;
import com.amazon.mShop.util.Util;

/**
 * Adapter for the Remembers list view.
 */
public class RemembersListAdapter extends ObjectSubscriberAdapter
    implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener,
    RemembersBroker.RemembersBrokerSubscriber, UserSubscriber {

  // ---------------------------------------------------------------------------------------------
  // Variables
  // ---------------------------------------------------------------------------------------------
  private final static int ITEM_VIEW_TYPE_REMEMBERS_SUBMISSION = 0;
  /**
   * View types must run from 0 to getViewTypeCount() minus 1, so a third type also needs
   * getViewTypeCount raised.
   */
  private final static int ITEM_VIEW_TYPE_REMEMBERS_ITEM = 1;

  private final AmazonActivity mActivity;
  private final LayoutInflater mLayoutInflater;
  private final String mDeletingTitle;
  private final RemembersBroker mBroker;
  private ListView mListView;

  // ---------------------------------------------------------------------------------------------
  // Constructors
  // ---------------------------------------------------------------------------------------------
  /**
   * Constructs the adapter and subscribes it to the broker.
   */
  public RemembersListAdapter(AmazonActivity _activity, RemembersBroker _broker) {
    super(_activity);

    mActivity = _activity;
    mBroker = _broker;
    // From here on the broker reports changes to this adapter. onChanged scrolls mListView, so
    // setListView has to run before any change arrives.
    mBroker.setSubscriber(this);
    // The adapter also answers the broker's login requests, through onRequiresUserLogin.
    mBroker.setAuthHelper(this);

    mLayoutInflater = LayoutInflater.from(mActivity);
    mDeletingTitle = mActivity.getResources().getString(R.string.remembers_deleting_from_list);

    mListView = null; // null until the containing view is created
  }

  /**
   * Set ListView and populate the list.
   * @param _listView is the ListView to be backed by this adapter.
   */
  public void setListView(ListView _listView) {
    mListView = _listView;
    // The adapter and click listeners are in place before the broker is reset below, so the first
    // change report finds the list ready.
    mListView.setAdapter(this);
    mListView.setOnItemClickListener(this);
    mListView.setOnItemLongClickListener(this);

    // Here we go. It's all hooked up
    mBroker.reset();
  }

  public RemembersBroker getBroker() {
    return mBroker;
  }

  // ---------------------------------------------------------------------------------------------
  // RemembersSubscriber interface
  // ---------------------------------------------------------------------------------------------

  @Override
  public void onChanged(int reason) {
    // A new submission, a deletion, a submitted photo and new matches scroll to the top, and an
    // already identified photo or barcode also vibrates. Any other reason only refreshes the rows.
    switch (reason) {
      case CHANGE_TYPE_NEW_SUBMISSION:
      case CHANGE_TYPE_DELETION:
      case CHANGE_TYPE_PHOTO_SUBMITTED:
      case CHANGE_TYPE_POTENTIAL_NEW_REMEMBERS_MATCHES_ADDED:
        mListView.setSelection(0);
        break;
      case CHANGE_TYPE_PHOTO_SUBMITTED_ALREADY_IDENTIFIED:
      case CHANGE_TYPE_BARCODE_SUBMITTED_ALREADY_IDENTIFIED:
        // vibrate to indicate we got a quick match
        UIUtils.vibrateToIndicateQuickMatch(getContext());
        mListView.setSelection(0);
        break;
      default:
    }
    notifyDataSetChanged();
  }

  /**
   * Make a {@code TaskCallback} for deleting.
   */
  @Override
  public TaskCallback makeTaskCallbackForDelete(RemembersDeleteController
      deleteController) {
    // Each delete gets its own progress dialog and its own countdown.
    return new ProgressDialogTaskCallback(mActivity, mDeletingTitle);
  }

  @Override
  public void onNewRemembersMatchesAdded() {
    // The notification shows how many matches are still to be marked new, and then the broker is
    // reset.
    int countToMarkAsNew = RemembersNotificationDataStore.getMatchesToMarkAsNew().size();
    RemembersNotificationUIManager.createOrUpdateNotification(mActivity, countToMarkAsNew);
    mBroker.reset(5);
  }

  @Override
  public void onNewRemembersMatchesDeleted() {
    // After deletions the notification is updated with the remaining count. The broker is not
    // reset here.
    int countToDelete = RemembersNotificationDataStore.getMatchesToMarkAsNew().size();
    RemembersNotificationUIManager.createOrUpdateNotification(mActivity, countToDelete);
  }

  /**
   * Asks the user to log in. Implements {@code UserSubscriber}.
   */
  @Override
  public void onRequiresUserLogin(UserSubscriber.Callback _callback) {
    getAmazonActivity().authenticateUser(_callback, null /* featureContext */);
  }

  // ---------------------------------------------------------------------------------------------
  // ListAdapter interface
  // ---------------------------------------------------------------------------------------------
  @Override
  public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
    // The list has no header views, so the click position is also the broker position; a header
    // would shift it by one. Footers are added as not selectable and never reach here.
    forward(position, view.getTag());
  }

  /**
   * Clicking on a matched item forwards it to its product page and marks it as not new.
   * @param position says which one to push
   * @param tagOrNull supply {@code eventView.getTag()}; if it is an item view holder, that item
   * is marked as not new.
   */
  public void forward(int position, Object tagOrNull) {
    // getView sets the broker's current index to whichever row was bound last, so it is set again
    // to the clicked row.
    mBroker.setCurrentIndex(position); // sync up with the broker
    Object item = getItem(position);
    if (item instanceof RemembersSubmissionController) {
      // do nothing here -- all onscreen action takes place in the controller.
    } else if (item instanceof RemembersControlItem) {
      RemembersControlItem remembersControlItem = (RemembersControlItem) item;

      // Only status 1 items open anything. Other statuses only sync the index.
      if (remembersControlItem.getStatus() == 1) {
        // Fire off a Control-layer ProductController on this page.
        Object target;
        // A non-empty URL takes precedence over building a ProductController from the item.
        if (Util.isEmpty(remembersControlItem.getUrl()) == false) {
          // Use the URL when there is one
          target = Uri.parse(remembersControlItem.getUrl());
        } else {
          target = new ProductController(remembersControlItem);
        }
        // The item is marked not new only after forwarding, and only when the caller passed its
        // view holder.
        getAmazonActivity().forward(target);

        // Mark the clicked item as not new.
        if (tagOrNull instanceof RemembersItemViewHolder) {
          ((RemembersItemViewHolder) tagOrNull).markAsNotNew();
        }
      }
    } else {
      Log.e("Amazon.RemembersListAdapter", "onItemClick: unknown item type " + item);
    }
  }


  @Override
  public boolean onItemLongClick(AdapterView<?> adapterView, View eventView,
      int positionOfLongClickedElement, long id) {
    // Only item rows consume the long press. Submission rows return false and get the default
    // handling.
    boolean consumeLongClickIfYouUnderstand = false;

    Object tag = eventView.getTag();
    if (tag instanceof RemembersItemViewHolder) {
      ((RemembersItemViewHolder) tag).showMoreOptionsMenu(eventView.getContext());
      consumeLongClickIfYouUnderstand = true;
    }

    return consumeLongClickIfYouUnderstand;
  }

  @Override
  public int getCount() {
    return mBroker.getCount();
  }

  @Override
  public Object getItem(int position) {
    return mBroker.getItem(position);
  }


  @Override
  public int getItemViewType(int position) {

    Object item = getItem(position);

    if (item instanceof RemembersSubmissionController) {
      return ITEM_VIEW_TYPE_REMEMBERS_SUBMISSION;
    } else if(item instanceof RemembersControlItem) {
      return ITEM_VIEW_TYPE_REMEMBERS_ITEM;
    } else {
      // Broker items must be submissions or control items. Anything else throws here and in
      // getView.
      throw new IllegalArgumentException("Unknown ItemViewType");
    }
  }

  @Override
  public int getViewTypeCount() {
    return 2; // Two kinds of views. Submissions and items
  }

  /**
   * getItemViewType keeps the two row kinds apart, so any convertView handed back is of the same
   * kind and the tag casts below hold.
   */
  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    // Set ListView position as a default -- clicks can occur
    mBroker.setCurrentIndex(position);

    Object item = getItem(position);
    if (item instanceof RemembersSubmissionController) {
      RemembersSubmissionViewHolder holder;
      if (convertView == null) {
        // Make a fresh view, set the tag, and we're good to go.
        convertView = mLayoutInflater.inflate(R.layout.remembers_submission_row, null);
        holder = new RemembersSubmissionViewHolder(convertView);
        convertView.setTag(holder);
      } else {
        // Reuse the existing holder
        holder = (RemembersSubmissionViewHolder) convertView.getTag();
      }

      holder.update((RemembersSubmissionController) item);
    } else if (item instanceof RemembersControlItem) {
      RemembersItemViewHolder holder;
      if (convertView == null) {
        // Item rows get a root that does not pass its pressed state to its children, so pressing
        // the row does not press the more-options view. The row layout is inflated into that root.
        convertView = new NonPressedDispatchingLinearLayout(getContext());
        mLayoutInflater.inflate(R.layout.remembers_item_row, (ViewGroup) convertView, true);
        holder = new RemembersItemViewHolder(convertView);
        convertView.setTag(holder);
      } else {
        holder = (RemembersItemViewHolder) convertView.getTag();
      }
      // In the case of items, the image might change, so we need to fetch it again each time.
      holder.update(this, position, (RemembersControlItem)item, mBroker.getImage(position));
    } else {
      // Unknown item type
      throw new IllegalArgumentException("Unknown Item type");
    }
    return convertView;
  }

  // ---------------------------------------------------------------------------------------------
  // ProgressDialog task callback
  // ---------------------------------------------------------------------------------------------
  /**
   * Subclass implementation of {@code TaskCallback} used internally.
   */
  private static class ProgressDialogTaskCallback implements TaskCallback {
    private final ProgressDialog mDialog;
    /**
     * Counts down, until it is 0 or less, whereupon the dialog is dismissed.
     */
    private int mCount;


    /**
     * beginTask sets the count to 2, so the dialog closes on the second endTask: going from 2 to 1
     * keeps it open, and going from 1 to 0 dismisses it. Every later endTask dismisses again.
     */
    private ProgressDialogTaskCallback(Context context, String title) {
      mDialog = new ProgressDialog(context);
      mDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
      mDialog.setTitle(title);
      mCount = 0;
    }

    // TaskCallback implementation here
    @Override public void beginTask() {
      try{
          mDialog.show();
       }catch(Exception e) {
        Log.e("ProgressDialog", e.getMessage());      }
      // The dialog is dismissed after two calls to endTask().
      mCount = 2;
    }

    /**
     * An endTask that comes before beginTask takes the count from 0 to -1 and dismisses at once.
     */
    @Override public void endTask() {
      // end the task
      mCount--;
      if (mCount <= 0) {
        try{
          mDialog.dismiss();
         }catch(Exception e) {
          Log.e("ProgressDialog", e.getMessage());
        }
      }
    }
  }


  /**
   * A LinearLayout that doesn't pass its pressed state on to its children.
   */
  private static class NonPressedDispatchingLinearLayout extends LinearLayout {

    public NonPressedDispatchingLinearLayout(Context context) {
      super(context);
    }

    /**
     * Leaving out the super call stops setPressed from reaching the children. This layout's own
     * pressed state is still set.
     */
    @Override protected void dispatchSetPressed(boolean pressed) {
      // just eat this thing
    }
  }

}
