package com.amazon.mShop.student.tradeinpipeline;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ViewAnimator;

import com.amazon.mShop.android.AmazonActivity;
import com.amazon.mShop.android.R;
import com.amazon.mShop.android.util.UIUtils;
import com.amazon.mShop.control.TaskCallback;
import com.amazon.rio.j2me.client.services.ServiceCall;

/**
 * This class is responsible for handling a user through the trade-in checkout pipeline.
 */
public class TradeInPipelineActivity extends AmazonActivity implements DialogInterface.OnCancelListener, DialogInterface.OnDismissListener, TaskCallback, TradeInPipelineSubscriber {

  /**
   * Created in onCreate, then replaced by whatever model each update notification carries.
   */
  private TradeInPipelineController mTradeInModel;
  private ProgressDialog mProgressDialog;
  private boolean mInReviewOrder; //True once the user has reached the summary view


  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The activity subscribes before the initial request starts, so the first response is
    // delivered to it.
    mTradeInModel = new TradeInPipelineController();
    mTradeInModel.addSubscriber(this);
    mTradeInModel.initiateTradeInPipeline(this);
    mInReviewOrder = false;
  }

  @Override
  protected void onStart() {
    super.onStart();

    setStopBehavior(STOP_BEHAVIOR_RESET);
    // Runs on every start, so the stack is reset to the address view each time the activity
    // becomes visible.
    myPopToRoot();
    mInReviewOrder = false;
  }
  
  /**
   * Pops to the root view and makes sure that the root view is the address
   * selection view, without replacing it if it is already there.
   */
  private void myPopToRoot() {
    popToRoot();
    //check to set current view
    View cur = getCurrentView();
    // An address view already at the root is kept, so its rows are not rebuilt.
    if (!(cur instanceof TradeInPipelineAddressSelectionView)) {
      setRootView(new TradeInPipelineAddressSelectionView(this, mTradeInModel));
    }
  }

  /**
   * When the user has just selected an item, this method will take him to the
   * next step in the pipeline: Address -> Shipper -> Review Order
   * 
   * @param lastSuccessfulStep the last successful step the user has completed.
   */
  public void goToNextStep(TradeInPipelineView lastSuccessfulStep) {
    View v;
    if (mInReviewOrder) {
      // Submitting from the summary replaces it with the confirmation, so back never returns to an
      // already submitted summary.
      if (lastSuccessfulStep instanceof TradeInPipelineSummaryView) {
        v = new TradeInPipelineConfirmationView(this, mTradeInModel);
        swapView(v);
      } else {
        //Go back to the underlying view
        popView();
        v = getCurrentView();
        if(v instanceof TradeInPipelineView) {
          TradeInPipelineView tpl = (TradeInPipelineView) v;
          tpl.onTradeInModelChanged(mTradeInModel); //Sending this update causes the underlying view to update
        }
      }
    } else if (lastSuccessfulStep instanceof TradeInPipelineAddressSelectionView) {
      v = new TradeInPipelineShipperSelectionView(this, mTradeInModel);
      //if the shippers are already loaded, we don't need to make the request again
      if (!mTradeInModel.hasValidShippers()) {
        mTradeInModel.getAvailableShippers(this);
      }
      // The shipper view is shown at once and fills in when the shippers response notifies the
      // subscribers.
      pushView(v);
    } else if (lastSuccessfulStep instanceof TradeInPipelineShipperSelectionView) {
      mInReviewOrder = true;
      v = new TradeInPipelineSummaryView(this, mTradeInModel);
      // The summary becomes the only view, so back from it no longer walks through the address and
      // shipper steps.
      removeAllViews();
      pushView(v);
    }
  }

  /**
   * Called when the Trade In model is updated due to user input or a server response
   */
  @Override
  public void onTradeInPipelineModelDidUpdate(TradeInPipelineController model) {
    ViewAnimator va = getViewAnimator();
    mTradeInModel = model;
    View v = getCurrentView();
    if (v instanceof TradeInPipelineView) {
      TradeInPipelineView tplView = (TradeInPipelineView) v;
      tplView.onTradeInModelChanged(model);
    }
    // With no view on screen yet, the address view becomes the first one.
    if (va.getChildCount() == 0) {
      getWindow().setBackgroundDrawableResource(R.color.background_default);
      TradeInPipelineAddressSelectionView addressView = new TradeInPipelineAddressSelectionView(this, model);
      pushView(addressView);
    }
  }


  /**
   * Display error message. This method is called when an error occurs while
   * waiting for the server to respond.
   */
  @Override
  public void onError(Exception e, ServiceCall serviceCall) {
    // The spinner is closed before the alert so the alert is not covered by it.
    endTask();
    e.printStackTrace();
    UIUtils.alert(this, e);
  }

  /**
   * Displays progress dialog while waiting for server response.
   */
  @Override
  public void beginTask() {
    String title = getString(R.string.tpl_default_dialog_title);
    View v = getCurrentView();
    if (v instanceof TradeInPipelineView) {
      TradeInPipelineView tplView = (TradeInPipelineView) v;
      title = tplView.getLoadingDialogTitle();
    }
    // A new dialog is built per task, titled by the current pipeline view or by the default title.
    mProgressDialog = new ProgressDialog(this);
    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    mProgressDialog.setOnCancelListener(this);
    mProgressDialog.setTitle(title);
    try {
      mProgressDialog.show();
    } catch (Exception ex) {
      // A failure to show is only logged; the service call goes on without a spinner.
      Log.e("ProgressDialog", ex.getMessage());
    }
  }

  /**
   * Dismisses progress dialog. This method is called on errors and when there
   * was a server response.
   */
  @Override
  public void endTask() {
    if (mProgressDialog != null) {
      try {
        mProgressDialog.dismiss();
      } catch (Exception ex) {
        Log.e("ProgressDialog", ex.getMessage());
      }
      // Cleared so a later endTask with no dialog does nothing.
      mProgressDialog = null;
    }
  }

  /**
   * Finishes the activity when the user cancels the dialog.
   */
  @Override
  public void onCancel(DialogInterface dialog) {
    // Cancelling the spinner abandons the whole pipeline, not just the pending request.
    finish();
  }

  /**
   * Finishes the activity when the dialog is dismissed.
   */
  @Override
  public void onDismiss(DialogInterface dialog) {
    finish();
  }
}
