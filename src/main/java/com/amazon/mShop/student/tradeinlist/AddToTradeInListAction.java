package com.amazon.mShop.student.tradeinlist;

import android.content.DialogInterface;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;

import com.amazon.mShop.android.AmazonActivity;
import com.amazon.mShop.android.AmazonAlertDialog;
import com.amazon.mShop.android.R;
import com.amazon.mShop.android.TaskCallbackFactory;
import com.amazon.mShop.android.util.UIUtils;
import com.amazon.mShop.control.Cancellable;
import com.amazon.mShop.control.TaskCallback;
import com.amazon.mShop.control.item.ProductController;
import com.amazon.mShop.model.auth.User;
import com.amazon.mShop.model.auth.UserSubscriber;
import com.amazon.rio.j2me.client.services.ServiceCall;
import com.amazon.rio.j2me.client.services.mShop.TradeInList;

import java.util.Vector;

/**
 * this class holds the intent and context of the add to trade in list action.
 * subscribes to tradeinlist service calls and interacts with them
 */
public class AddToTradeInListAction implements View.OnClickListener, TradeInListSubscriber, Cancellable,
    UserSubscriber.Callback, DialogInterface.OnClickListener {
  /** amazon activity pointer */
  private AmazonActivity mAmazonActivity;
  /** maintains value for asin if user not logged in when attempting to add item */
  private String mPendingAddition = null;

  /**
   * @param amazonActivity Activity the action runs in
   */
  public AddToTradeInListAction(AmazonActivity amazonActivity) {
    mAmazonActivity = amazonActivity;
  }

  /**
   * handles the click event from the add to trade in list button
   * @param v This view a pointer to the add to trade in list button that wound up calling this
   *          handler
   */
  @Override
  public void onClick(View v) {
    // Only clicks from a TradeInButtonView are handled. The ASIN is stored before the login check
    // so the add can resume in userSuccessfullySignedIn after sign-in.
    if (v instanceof TradeInButtonView) {
      TradeInButtonView buttonView = (TradeInButtonView) v;
      ProductController productController = buttonView.getProductController();
      mPendingAddition = productController.getAsin();

      if (User.isLoggedIn()) {
        addToTradeInList(mPendingAddition);
      } else {
        // This object is the sign-in callback; the result arrives in userSuccessfullySignedIn or
        // userCancelledSignIn.
        mAmazonActivity.authenticateUser(this, null);
      }
    }
  }

  /**
   * actually add the product of the asin to the trade in list
   * @param asin Asin of product to add to trade in list
   */
  protected void addToTradeInList(String asin) {
    TradeInListController tilc = TradeInListController.getInstance();
    // While any call is running the add is dropped and mPendingAddition stays set.
    if(!tilc.hasServiceCallRunning()) {
          // Subscribes before starting the call so this object is registered when the result is
          // delivered.
          tilc.addTradeInListSubscriber(this);
          // This object is passed as the Cancellable for the task, so cancel() can end the call.
          TaskCallback task = new TaskCallbackFactory(mAmazonActivity)
                                .getTaskCallback(this, R.string.trade_in_list_adding_to_trade_in_list);
          tilc.addToTradeInList(asin, task, mAmazonActivity);
    }
  }

  /**
   * When the service call errors out then we need to remove ourselves as subscribers
   * @param exception The exception
   * @param serviceCall The failed service call
   */
  @Override
  public void onError(Exception exception, ServiceCall serviceCall) {
    UIUtils.alert(mAmazonActivity, exception);
    TradeInListController tilc = TradeInListController.getInstance();
    // Unsubscribes so later list results from the shared controller do not reach this action.
    // mPendingAddition is not cleared here.
    tilc.removeTradeInListSubscriber(this);
  }

  /**
   * When a new list arrives, we need to remove ourselves as subscribers
   * @param list New trade-in-list
   * @param messages Error messages from the add, if any
   */
  @Override
  public void onTradeInListReceived(TradeInList list, Vector<String> messages) {
      
    TradeInListController tilc = TradeInListController.getInstance();
    // Unsubscribes first, so list results requested by other callers do not show this dialog or
    // vibrate again.
    tilc.removeTradeInListSubscriber(this);
    
    // Non-empty messages, or a list that has errors or cannot be submitted, mean a dialog;
    // otherwise the add succeeded.
    if ((messages != null && messages.size() > 0) || (list != null
        && ((list.getErrorMessages() != null && list.getErrorMessages().size() > 0) || !list.getOkayToSubmit()))) {
      String message = "";

      if (messages != null && messages.size() > 0) {
        // Each message gets a trailing newline and the last one is trimmed, e.g. ["a","b"] becomes
        // "a\nb".
        for (String s : messages) {
          message += s + "\n";
        }
        // trim last new line
        message = message.substring(0, message.length() - 1);
      } else if ((list.getErrorMessages() != null && list.getErrorMessages().size() > 0) || !list.getOkayToSubmit()) {
        // if there are not messages that came up on the add here is a generic
        // one that drives the user to the course of action.
        message = mAmazonActivity.getResources().getString(R.string.trade_in_errors_require_attention);
      }
      
      if ( message != null && message.length() > 0) {

        AmazonAlertDialog.Builder builder = new AmazonAlertDialog.Builder(mAmazonActivity);
        builder.setMessage(message);
        // Both buttons are handled by onClick(DialogInterface, int) below.
        builder.setNegativeButton(R.string.trade_in_errors_dismiss_button, this);
        builder.setPositiveButton(R.string.trade_in_errors_show_me_button, this);

        AmazonAlertDialog dialog = builder.create();
        dialog.show();
        
      }
    } else {
    
      // show the options menu briefly, then hide it.
      UIUtils.showThenHideOptionsMenu(mAmazonActivity, 1000);

      // vibrate the phone to let the customer know they have successfully added to
      // their trade-in list
      Vibrator vibrator = (Vibrator) mAmazonActivity
          .getSystemService(AmazonActivity.VIBRATOR_SERVICE);
      // Vibration length comes from a resource, in milliseconds.
      vibrator.vibrate(mAmazonActivity.getResources().getInteger(
          R.integer.vibration_length_ms));
    }
    // when a list comes back regardless of success failure remove
    // the pending addition.
    mPendingAddition = null;
  }

  /**
   * when we are cancelled we need to remove ourselves from the session call
   */
  @Override
  public void cancel() {
    TradeInListController tilc = TradeInListController.getInstance();
    tilc.removeTradeInListSubscriber(this);
    // This cancels the controller's current call, whichever caller started it.
    tilc.cancel();
  }

  /**
   * the user signed in. So if we have an item pending then we should move forward
   * and add.
   */
  @Override
  public void userSuccessfullySignedIn() {
    // Null when nothing is pending, for example after a result or a cancelled sign-in.
    if (mPendingAddition != null) {
      TradeInListController tilc = TradeInListController.getInstance();

      // Cancel any trade-in list update already going on, so the response
      // includes the item the user is adding.
      if(tilc.hasServiceCallRunning()) {
        // Needed because addToTradeInList does nothing while a call is running.
        tilc.cancel();
      }
    
      addToTradeInList(mPendingAddition);
    }
  }

  /**
   * when the user cancels sign in we should clear out the pending addition
   * and allow the normal listener to remove itself.
   */
  @Override
  public void userCancelledSignIn() {
    // Clearing this stops a later sign-in from adding this item.
    mPendingAddition = null;
  }

  /**
   * The positive button opens the trade-in list. The negative button only dismisses.
   */
  @Override
  public void onClick(DialogInterface dialog, int action) {
    if ( action == DialogInterface.BUTTON_POSITIVE ) {
      AmazonActivity.startAmazonActivity(mAmazonActivity, TradeInListActivity.class);
      dialog.dismiss();
    } else if ( action == DialogInterface.BUTTON_NEGATIVE ) {
      dialog.dismiss();
    } else {
      // Any other button value is only logged, and the dialog stays open.
      Log.e("Amazon.AddToTradeInListAction", "Unexpected button click with which=" + action);
    }
  }
}
