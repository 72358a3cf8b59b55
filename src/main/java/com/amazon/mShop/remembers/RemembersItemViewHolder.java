package com.amazon.mShop.remembers;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amazon.mShop.android.R;
import com.amazon.mShop.android.details.ItemViewUtils;
import com.amazon.mShop.control.remembers.RemembersControlItem;
import com.amazon.mShop.control.remembers.RemembersNotificationDataStore;
import com.amazon.mShop.control.remembers.RemembersNotificationPoller;
import com.amazon.mShop.util.Util;
import com.amazon.rio.j2me.client.services.mShop.BasicProductInfo;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * ViewHolder for Remembers item list rows.
 */
public class RemembersItemViewHolder implements View.OnClickListener, DialogInterface.OnClickListener {

  /**
   * Holds the views of one item row. Rows are recycled, so update sets every view state it touches
   * in each status branch. A state set for only one status would carry over to the next item bound
   * here.
   */
  private final ImageView mRemembersItemRowImage;
  private final TextView mRemembersItemRowAt;
  private final TextView mRemembersItemRowStatus;
  private final View mRemembersItemRowNewness;
  private final TextView mRemembersItemRowMessage;
  private final TextView mRemembersItemRowPrice;
  private final TextView mRemembersItemRowMoreOptions;
  private final SimpleDateFormat mDateFormat;
  private final int mRemembersItemMatchFoundColor;
  private final int mRemembersItemMatchNotFoundColor;
  private final int mRemembersItemMatchNotFoundTitleColor;
  private final int mRemembersItemMatchPendingColor;
  private final int mRemembersItemTitleColor;
  private final int mRemembersSubmissionSucceededColor;

  // Current data
  private boolean mMarkAsNew; // whether marked as new or not
  private RemembersControlItem mItem;
  private int mAdapterPosition; // its position in the list
  private RemembersListAdapter mAdapter;

  /**
   * Looks up the child views and resolves the colors and the date pattern once, so update does no
   * resource lookups per bind.
   */
  public RemembersItemViewHolder(View convertView) {

    // Resource maps
    mRemembersItemRowImage =
        (ImageView) convertView.findViewById(R.id.remembers_item_row_image);
    mRemembersItemRowAt = (TextView)convertView.findViewById(R.id.remembers_item_row_at);
    mRemembersItemRowStatus =
        (TextView) convertView.findViewById(R.id.remembers_item_row_status);
    mRemembersItemRowNewness =
        convertView.findViewById(R.id.remembers_item_row_newness);
    mRemembersItemRowMessage =
        (TextView) convertView.findViewById(R.id.remembers_item_row_message);
    mRemembersItemRowPrice =
        (TextView) convertView.findViewById(R.id.remembers_item_row_price);
    mRemembersItemRowMoreOptions =
        (TextView) convertView.findViewById(R.id.remembers_item_row_more_options);
    mRemembersItemMatchFoundColor =
        convertView.getResources().getColor(R.color.remembers_item_match_found);
    mRemembersItemMatchNotFoundColor =
        convertView.getResources().getColor(R.color.remembers_item_match_not_found);
    mRemembersItemMatchNotFoundTitleColor =
        convertView.getResources().getColor(R.color.remembers_item_match_not_found_title);
    mRemembersItemMatchPendingColor =
        convertView.getResources().getColor(R.color.remembers_item_match_pending);
    mRemembersItemTitleColor =
        convertView.getResources().getColor(R.color.remembers_item_title);
    mRemembersSubmissionSucceededColor =
        convertView.getResources().getColor(R.color.remembers_submission_succeeded);

    // Date formatter
    mDateFormat = new SimpleDateFormat(convertView.getResources()
        .getString(R.string.remembers_photo_taken_simple_date_format));
  }

  /**
   * Rebinds this holder to the item at adapterPosition. A null jpegData shows the noimage drawable
   * instead.
   */
  public void update(RemembersListAdapter adapter, int adapterPosition,
      RemembersControlItem item, byte[] jpegData) {
    mAdapter = adapter;
    mAdapterPosition = adapterPosition;
    mItem = item;

    if (jpegData != null) {
      // decodeByteArray returns null for bytes it cannot decode, which leaves the image empty
      // rather than showing the placeholder.
      Bitmap bitmap = BitmapFactory.decodeByteArray(jpegData, 0, jpegData.length);
      mRemembersItemRowImage.setImageBitmap(bitmap);
    } else {
      mRemembersItemRowImage.setImageResource(R.drawable.noimage);
    }

    // Just fill things up with data, element data...
    String date = mDateFormat.format(new Date(1000L * item.getSubmissionDate()));
    // The submission date is in seconds and Date takes milliseconds, hence the 1000L factor on the
    // line above. The long keeps the product from overflowing: 1,700,000,000 s becomes
    // 1,700,000,000,000 ms.
    mRemembersItemRowAt.setText(item.getDescriptionWithDateStringInserted(date));

    // Title from product title. Note that product may or may not exist.
    BasicProductInfo basicProductOrNull = item.getBasicProduct();
    String titleOrNull = null;
    // A blank title counts as no title, so the message is hidden rather than shown empty.
    if (basicProductOrNull != null && Util.isEmpty(basicProductOrNull.getTitle()) == false) {
      titleOrNull = basicProductOrNull.getTitle();
    }

    // Only status 1 gets a price, a bold two-line title and a possible new marker. Status 0 and
    // every other value hide the price and are never marked new.
    switch (item.getStatus()) {
    case 0:
      mRemembersItemRowStatus.setText(item.getStatusText());
      mRemembersItemRowStatus.setTextColor(mRemembersSubmissionSucceededColor);
      if (titleOrNull != null) {
        // Don't ellipsize "pending" items because they are variable length
        mRemembersItemRowMessage.setMaxLines(3);
        mRemembersItemRowMessage.setEllipsize(null);
        mRemembersItemRowMessage.setText(titleOrNull);
        mRemembersItemRowMessage.setTextColor(mRemembersItemMatchPendingColor);
        mRemembersItemRowMessage.setVisibility(View.VISIBLE);
      } else {
        // No title to show; hide the message but keep its space.
        mRemembersItemRowMessage.setText("");
        mRemembersItemRowMessage.setVisibility(View.INVISIBLE);
      }
      mRemembersItemRowPrice.setVisibility(View.GONE);
      mMarkAsNew = false;
      break;
    case 1:
      mRemembersItemRowStatus.setText(item.getStatusText());
      mRemembersItemRowStatus.setTextColor(mRemembersItemMatchFoundColor);
      if (titleOrNull != null) {
        // Put titles in bold like result lists view
        SpannableString title;
        title = new SpannableString(titleOrNull);
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        title.setSpan(boldSpan, 0, title.length(), 0);
        // Ellipsize at two lines, otherwise prices get pushed off the screen.
        mRemembersItemRowMessage.setMaxLines(2);
        mRemembersItemRowMessage.setEllipsize(TextUtils.TruncateAt.END);
        mRemembersItemRowMessage.setText(title);
        mRemembersItemRowMessage.setTextColor(mRemembersItemTitleColor);
        mRemembersItemRowMessage.setVisibility(View.VISIBLE);
      } else {
        // No title to show; hide the message but keep its space.
        mRemembersItemRowMessage.setText("");
        mRemembersItemRowMessage.setVisibility(View.INVISIBLE);
      }
      ItemViewUtils.updatePrice(mRemembersItemRowPrice, item.getBasicProduct(),
          item.getBasicOffer());
      // The row is new only while the data store lists this remembers id as a new match.
      // markAsNotNew removes it from there.
      mMarkAsNew = RemembersNotificationDataStore.isNewMatch(item.getRemembersId());
      break;
    default:
      // Any other status
      mRemembersItemRowStatus.setText(item.getStatusText());
      mRemembersItemRowStatus.setTextColor(mRemembersItemMatchNotFoundColor);
      if (titleOrNull != null) {
        // Do NOT ellipsize product titles for error results because they are variable length
        mRemembersItemRowMessage.setMaxLines(3);
        mRemembersItemRowMessage.setEllipsize(null);
        mRemembersItemRowMessage.setText(titleOrNull);
        mRemembersItemRowMessage.setTextColor(mRemembersItemMatchNotFoundTitleColor);
        mRemembersItemRowMessage.setVisibility(View.VISIBLE);
      } else {
        // No title to show; hide the message but keep its space.
        mRemembersItemRowMessage.setText("");
        mRemembersItemRowMessage.setVisibility(View.INVISIBLE);
      }
      mRemembersItemRowPrice.setVisibility(View.GONE);
      mMarkAsNew = false;
    }

    // Set up the MORE OPTIONS stuff
    mRemembersItemRowMoreOptions.setOnClickListener(this);

    // Show the newness indicator only for new matches
    mRemembersItemRowNewness.setVisibility(mMarkAsNew ? View.VISIBLE : View.INVISIBLE);
  }

  /**
   * If this item is marked as "new", this function will mark it as "not new" and clear the
   * notification.
   */
  final void markAsNotNew() {
    // This acts at most once per bind, because the flag is cleared here and only set again by
    // update. The stored match is deleted before the notification is cleared.
    if (mMarkAsNew == true) {
      // There's a match to delete
      RemembersNotificationPoller.deleteMatch(mItem.getRemembersId());
      // Back to visibility "invisible"
      mRemembersItemRowNewness.setVisibility(View.INVISIBLE);
      mMarkAsNew = false;
      // Clear out the notification
      RemembersNotificationUIManager.clearNotification(mRemembersItemRowNewness.getContext());
    }
  }

  /**
   * Put up a menu that can do delete, and product details and bad-match for matched items.
   * @param context is required for the pop-up menu. Supply
   * {@code eventView.getContext}
   */
  public void showMoreOptionsMenu(Context context) {
    // The menu order must match the indexes in onClick(DialogInterface, int). For status 1, 0 is
    // details, 1 is delete and 2 is bad match. Otherwise 0 is delete.
    CharSequence[] menu;
    if (mItem.getStatus() == 1) {
      menu = new String[] {
          context.getString(R.string.remembers_product_details_menu),
          context.getString(R.string.remembers_delete_menu),
          context.getString(R.string.remembers_badmatch_menu)
      };

     } else {
      menu = new String[] {
          context.getString(R.string.remembers_delete_menu)
      };
    }
    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    AlertDialog dialog = builder.setTitle(R.string.remembers_more_options).setItems(menu, this)
        .create();
    // Touching outside closes the menu without a choice, so onClick is not called.
    dialog.setCanceledOnTouchOutside(true);
    // If the dialog cannot be shown, the error is logged and no menu appears.
    try{
       dialog.show();
     }catch(Exception e) {
      Log.e("ProgressDialog", e.getMessage());
    }
  }

  /**
   * Tapping the more-options view opens the same menu as a long press on the row.
   */
  @Override
  public void onClick(View v) {
    showMoreOptionsMenu(v.getContext());
  }

  /**
   * More options dialog on click handler.
   */
   @Override
  public void onClick(DialogInterface dialog, int which) {
    // Indexes follow the menu that showMoreOptionsMenu builds for the same status. Any other index
    // does nothing.
    if (mItem.getStatus() == 1) {
      switch (which) {
      case 0:
        // Product Details
        mAdapter.forward(mAdapterPosition, this); // 'this' to be marked as not new
        break;
      case 1:
        // DELETE: send stuff down to the broker
        mAdapter.getBroker().deleteItem(mItem);
        break;
      case 2:
        // BAD MATCH
        new RemembersBadMatchAction(mAdapter.getAmazonActivity(),
            mAdapter, mItem.getRemembersId());
        break;
      default:
      }
    } else {
      switch (which) {
      case 0:
        // DELETE the item
        mAdapter.getBroker().deleteItem(mItem);
        break;
      default:
      }
    }
  }

}
