/*
 * Shows the user's trade-in list, which the shared TradeInListController singleton holds, and lets
 * the user change quantity or condition, remove items, open product pages, sign in, sell more, or
 * continue to the trade-in pipeline. The view subscribes to the controller when it is built and
 * again on attach, and unsubscribes on detach. The controller reports back through beginTask,
 * endTask, onError and onTradeInListReceived; the last of these rebuilds every row and sets which
 * sections are visible. Each click handler stores a title resource in mNextTaskTitleId before
 * calling the controller, and beginTask uses that title for its spinner dialog. Cancelling the
 * spinner cancels the controller's running service call.
 */
package com.amazon.mShop.student.tradeinlist;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.amazon.mShop.android.AmazonActivity;
import com.amazon.mShop.android.AmazonBrandedWebView;
import com.amazon.mShop.android.R;
import com.amazon.mShop.android.TitleProvider;
import com.amazon.mShop.android.util.UIUtils;
import com.amazon.mShop.control.TaskCallback;
import com.amazon.mShop.control.item.ProductController;
import com.amazon.mShop.model.auth.User;
import com.amazon.mShop.student.sellyourstuff.SellYourStuffActivity;
import com.amazon.mShop.student.tradeinpipeline.TradeInPipelineActivity;
import com.amazon.rio.j2me.client.services.ServiceCall;
import com.amazon.rio.j2me.client.services.mShop.BasicProductInfo;
import com.amazon.rio.j2me.client.services.mShop.TradeInConditionDesc;
import com.amazon.rio.j2me.client.services.mShop.TradeInItem;
import com.amazon.rio.j2me.client.services.mShop.TradeInList;
import com.amazon.rio.j2me.client.services.mShop.TradeInOffer;

import java.util.List;
import java.util.Vector;

public class TradeInListView
	extends ScrollView
	implements DialogInterface.OnCancelListener, DialogInterface.OnDismissListener, TitleProvider, TaskCallback, TradeInListSubscriber
{
	private View mSignInContainer;
	private ViewGroup mTradeInItemsList;
	private View mEmptyHeaderContainer;
	private View mSellMoreContainer;
	private View mSignInSeparator;
	private View mEmptyTextSeparator;
	private final ViewGroup mAmazonLogoGroup;
	private final Button mContinueButtonTop;
	private final ViewGroup mMessagesGroup;
	private final ViewGroup mMessagesList;
	private final ViewGroup mBottomGroup; 
	private final TextView mSubtotal; 
	private View mConditionWarningView; 

	/**
	 * Hosting activity, used to push child views, start activities, forward to product pages, sign
	 * in and finish.
	 */
	private AmazonActivity mAmazonActivity;
	/**
	 * Non-null only between beginTask and the next endTask.
	 */
	private ProgressDialog mProgressDialog;
	
	/**
	 * Title resource for the next spinner; each request sets it just before calling the
	 * controller, so the spinner names the action in progress.
	 */
	private int mNextTaskTitleId = R.string.trade_in_list_loading;
	/**
	 * Set once onTradeInListReceived has run; onError and onCancel check it to tell a first load
	 * apart from later edits on a list already shown.
	 */
	private boolean mTradeInListIsDisplayed;

	public TradeInListView(final AmazonActivity amazonActivity)
	{
		// The view keeps no separate saved state; everything it shows is rebuilt from the
		// controller's list.
		super(amazonActivity);
		this.mAmazonActivity = amazonActivity;

		// Lets the inflated content stretch to the full height even when the list is short.
		setFillViewport(true);
		final TradeInListController tradeInListController = TradeInListController.getInstance();
		// Subscribes as soon as the view is built; onDetachedFromWindow removes the subscription.
		tradeInListController.addTradeInListSubscriber(this);
		
		final View content = LayoutInflater.from(getContext()).inflate(R.layout.trade_in_list, null);
		mSignInContainer = content.findViewById(R.id.trade_in_list_sign_in_container);
		mTradeInItemsList = (ViewGroup)content.findViewById(R.id.trade_in_items_list);
		mEmptyHeaderContainer = content.findViewById(R.id.trade_in_list_empty_text);
		mSellMoreContainer = content.findViewById(R.id.trade_in_list_sell_more_container);
		mSignInSeparator = content.findViewById(R.id.trade_in_list_sign_in_separator);
		mEmptyTextSeparator = content.findViewById(R.id.trade_in_list_empty_text_separator);
		mAmazonLogoGroup = (ViewGroup) content.findViewById(R.id.amazon_logo);
		mContinueButtonTop = (Button) content.findViewById(R.id.trade_in_list_continue_button_top);
		mMessagesGroup = (ViewGroup) content.findViewById(R.id.trade_in_list_messages_group);
		mMessagesList = (ViewGroup) content.findViewById(R.id.trade_in_list_messages_list);
		mBottomGroup = (ViewGroup) content.findViewById(R.id.trade_in_items_bottom_group);
		mSubtotal = (TextView) content.findViewById(R.id.trade_in_list_subtotal);
		mConditionWarningView = content.findViewById(R.id.trade_in_list_condition_warning_view);

		// Reads the controller's current list when tapped, not a list captured here, so it shows
		// the latest list-level errors; it does nothing when there is no list or no messages.
		mMessagesList.setOnClickListener( new OnClickListener() {
			public void onClick(View v) {
				TradeInList currTradeInList = tradeInListController.getTradeInList();
				if (currTradeInList != null) {
					Vector<String> errMsgs = currTradeInList.getErrorMessages();
					if (errMsgs != null && errMsgs.size() > 0) {
						amazonActivity.pushView(new TradeInListMessageView(amazonActivity, errMsgs));
					}
				}
			}
		});

		// bind click handlers for tap-to-sign-in and sell more
		mSignInContainer.setOnClickListener( new OnClickListener() {
			public void onClick(View v)
			{
				// Both arguments are null, so the sign-in starts with no follow-up action from
				// this screen.
				mAmazonActivity.authenticateUser(null, null);			
			}
		});
		mSellMoreContainer.setOnClickListener( new OnClickListener() {
			public void onClick(View v)
			{
				Intent i = new Intent(amazonActivity, SellYourStuffActivity.class);
				// CLEAR_TOP with SINGLE_TOP reuses an existing SellYourStuffActivity in the task
				// and closes the activities above it, instead of stacking a new copy.
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		        mAmazonActivity.startActivity(i);			
			}
		});


		mContinueButtonTop.setOnClickListener( new OnClickListener()
		{

			public void onClick(View v) {
				Intent intent = new Intent(mAmazonActivity, TradeInPipelineActivity.class);
				mAmazonActivity.startActivity(intent);			
				
			}			
		});

		// default settings
		mSignInContainer.setVisibility(GONE);
		mSignInSeparator.setVisibility(GONE);
		mTradeInItemsList.setVisibility(GONE);
		mEmptyHeaderContainer.setVisibility(GONE);
		mSellMoreContainer.setVisibility(GONE);
		mEmptyTextSeparator.setVisibility(GONE);

		// The sections stay hidden until onAttachedToWindow routes through onTradeInListReceived,
		// which sets the real visibility.
		addView(content);
	}

	@Override
	protected void onAttachedToWindow()
	{
		super.onAttachedToWindow();
		// Restores the subscription removed in onDetachedFromWindow without adding it twice.
		TradeInListController.getInstance().removeTradeInListSubscriber(this);
		TradeInListController.getInstance().addTradeInListSubscriber(this);
		
		// A signed-out user gets the empty, sign-in state at once, with no service call.
		if (User.isLoggedIn())
		{			
			final TradeInListController tradeInListController = TradeInListController.getInstance();
			
			final TradeInList tradeInList = tradeInListController.getTradeInList();
			// already has the trade-in list.
			if(tradeInList!=null)								
			{
				// A cached list is shown at once, with its own error messages.
				onTradeInListReceived(tradeInList, tradeInList.getErrorMessages());				
			}
			else
			{
				mNextTaskTitleId = R.string.trade_in_list_loading;

				// A new load starts only if none is running; when one is already running, the
				// spinner is shown here so this screen also shows the wait.
				if (!tradeInListController.tradeInListIsLoading())
				{
					tradeInListController.loadTradeInList(this);
				}
				else
				{				
					beginTask();
				}
			}
		}
		else
		{
			// A null list makes isCartEmpty true and leaves Continue disabled, so the screen shows
			// the empty header, the sign-in prompt and no rows.
			onTradeInListReceived(null, null);
		}
	}

	/* (non-Javadoc)
	 * @see android.view.View#onDetachedFromWindow()
	 */
	@Override
	protected void onDetachedFromWindow()
	{
		super.onDetachedFromWindow();

		final TradeInListController tradeInListController = TradeInListController.getInstance();
		tradeInListController.removeTradeInListSubscriber(this);
	}
	
	public void onError(Exception e, ServiceCall sc)
	{
		// The spinner is closed before the alert so the two dialogs never overlap.
		endTask();
		
		e.printStackTrace();
		Log.e("Amazon.TradeInListView", e.toString());
		
		// Before any list has been shown, the alert uses a message derived from the exception and
		// gets this view, which implements the dialog cancel and dismiss listeners; after a list
		// is shown, a plain alert leaves the screen as it is.
		if(!mTradeInListIsDisplayed)
		{
			UIUtils.alert(mAmazonActivity,
   	            		  UIUtils.getMessageForException(mAmazonActivity, e),
   	            		  this);
		}
		else
		{
	    	UIUtils.alert(mAmazonActivity, e);
		}
	}

	public void onTradeInListReceived(TradeInList tradeInList, Vector<String> errMsg)
	{
		endTask();
		
		// Clearing old rows and messages first means repeated calls replace the content instead of
		// adding to it.
		mTradeInItemsList.removeAllViews();
		mMessagesList.removeAllViews();
		
		// reset amazon logo visibility
		mAmazonLogoGroup.setVisibility(View.VISIBLE);
		mTradeInListIsDisplayed = true;
		
		if (tradeInList != null) {
			LayoutInflater layoutInflater = LayoutInflater.from(getContext());
						
			List<String> msgs = tradeInList.getErrorMessages();
			
			if(msgs != null)
			{
				for (String msg : msgs) {
					TextView messageText = (TextView)layoutInflater.inflate(R.layout.trade_in_list_message_collasped, null);
					messageText.setText(msg);
					mMessagesList.addView(messageText);
				}
			}
	
			// Becomes true when any item offers more than one condition; it then shows the
			// condition warning below the list.
			boolean showConditionWarning = false;
			List<TradeInItem> items = tradeInList.getItems();						
			
			final TradeInList finalList = tradeInList;
			for (final TradeInItem listItem : items)
			{
				TradeInItemView item = (TradeInItemView)layoutInflater.inflate(R.layout.trade_in_list_item, null);
				if( !showConditionWarning 
						&& listItem.getOffers() != null &&
						listItem.getOffers().size() > 1 ) {
				  showConditionWarning = true;
				}
				TextView itemError = (TextView) item.findViewById(R.id.trade_in_item_error);
				if (listItem.getErrorMessages() != null && listItem.getErrorMessages().size() > 0) {
					Vector<String> errVector = listItem.getErrorMessages();
					String errs = "";
					for (String e : errVector) {
						errs = errs + e + "\n";
					}
					// The messages are joined with a newline after each one, and the last
					// character is dropped: ["A","B"] gives "A\nB\n", then "A\nB". The size check
					// above ensures there is at least one newline to remove.
					errs = errs.substring(0, errs.length() - 1);
					itemError.setVisibility(VISIBLE);
					itemError.setText(errs);
				} else {
					itemError.setVisibility(GONE);
				}
	
				item.update(listItem);
				item.setConditionHelpClickListener( new OnClickListener() {
					public void onClick(View v) {
						// The page scrolls to the selected condition's DIV through the location hash.
						String html = "<HTML><HEAD></HEAD>";
						// The page is built at tap time, so it uses the item's selected condition
						// as it is then.
						html = html + String.format("<BODY style=\"font-family:sans-serif; font-size:13px; margin:0px\" onload=\"window.location.hash='%1$s'\">", listItem.getSelectedConditionId());
						Vector<TradeInOffer> offers = listItem.getOffers();						
						for ( TradeInOffer offer : offers ){
							html = html + String.format("<DIV id=\"%1$s\" style=\"padding:10px; border-style:solid; border-color:#000000; border-width:0px 0px 1px 0px\">", offer.getConditionId());							
							// The description is looked up by the offer's description key; a key
							// with no entry adds an empty string, so that DIV is left empty.
							html = html + descriptionForConditionId(finalList, offer.getConditionDescriptionKey());
							html = html + "</DIV>";
						}
						html = html + "</BODY></HTML>";
						
						String title = listItem.getSelectedConditionId();
						mAmazonActivity.pushView(new AmazonBrandedWebView(mAmazonActivity, html, "text/html", "utf-8", title));
						}
				});
				item.setRemoveItemClickListener( new OnClickListener() {
					public void onClick(View v) {
						TradeInListController controller = TradeInListController.getInstance();
						// The title is set before deleteItem so that the spinner the controller
						// starts reads "removing".
						mNextTaskTitleId = R.string.trade_in_list_removing;
						controller.deleteItem(listItem, TradeInListView.this);
					}
				});
				item.setQuantityItemSelectionListener( new AdapterView.OnItemSelectedListener() {
					public void onItemSelected(AdapterView<?> parent, View view,
							int position, long id) {
						String val = (String) parent.getItemAtPosition(position);
							
						// Spinner entries are numeric strings; the parsed value is compared with
						// the stored quantity so that choosing the current quantity sends no
						// request.
						final int newQuantity = Integer.parseInt(val);
						
						if (listItem.getQuantity() != newQuantity) {
							mNextTaskTitleId = R.string.trade_in_list_updating;

							final TradeInListController controller = TradeInListController.getInstance();
							controller.updateQuantity(listItem, newQuantity, TradeInListView.this);
						}
					}
					public void onNothingSelected(AdapterView<?> parent) {}
				});
				item.setConditionItemSelectionListener( new AdapterView.OnItemSelectedListener() {
					public void onItemSelected(AdapterView<?> parent, View view,
							int position, long id) {
						String val = (String) parent.getItemAtPosition(position);
						// Like the quantity spinner, an update is sent only when the chosen
						// condition id differs from the item's selected one.
						if (!listItem.getSelectedConditionId().equals(val)) {
							mNextTaskTitleId = R.string.trade_in_list_updating;

							TradeInListController controller = TradeInListController.getInstance();
							controller.updateCondition(listItem, val, TradeInListView.this);
						}
					}
					public void onNothingSelected(AdapterView<?> parent) {}
				});
				
				final BasicProductInfo info = listItem.getBasicProduct();
				// Only items with basic product info become clickable; both the row and its title
				// open the product page for that info's getAsin value.
				if (info != null)
				{
					item.setOnClickListener( new OnClickListener() {
						public void onClick(View v) {
							final ProductController productController = new ProductController(info.getAsin());
							mAmazonActivity.forward(productController);
						}
					});
					final TextView titleTextView = (TextView)item.findViewById(R.id.trade_in_list_item_title);
					titleTextView.setOnClickListener( new OnClickListener() {
						public void onClick(View v) {
							final ProductController productController = new ProductController(info.getAsin());
							mAmazonActivity.forward(productController);
						}
					});
				}
				
				mTradeInItemsList.addView(item);
			
			}			

			// The subtotal shows the list's total price text as the service sent it.
			mSubtotal.setText(tradeInList.getTotalPrice());
			if( showConditionWarning ) {
				mConditionWarningView.setVisibility(View.VISIBLE);				
			}
			else {
				mConditionWarningView.setVisibility(View.GONE);				
			}

		}
		
		final boolean isLoggedIn = User.isLoggedIn();
		// A null list, null items or zero items all count as empty.
		final boolean isCartEmpty = tradeInList == null || tradeInList.getItems() == null || tradeInList.getItems().size() <= 0;
		
        // Example: a signed-in user with zero items sees the sell-more link and the empty header
        // and separator, while the sign-in prompt, rows, logo and bottom group are hidden.
        mSignInContainer.setVisibility(isLoggedIn ? GONE : VISIBLE);
        mTradeInItemsList.setVisibility(isCartEmpty ? GONE : VISIBLE);
        mEmptyHeaderContainer.setVisibility(isCartEmpty ? VISIBLE : GONE);
        mSellMoreContainer.setVisibility(isLoggedIn ? VISIBLE : GONE);
        mEmptyTextSeparator.setVisibility(isCartEmpty ? VISIBLE : GONE);
        mAmazonLogoGroup.setVisibility(isCartEmpty ? GONE : VISIBLE);               
		mBottomGroup.setVisibility(isCartEmpty ? GONE : VISIBLE);               
		// Continue is enabled only when a list exists and the service marks it okay to submit.
		mContinueButtonTop.setEnabled(tradeInList != null && tradeInList.getOkayToSubmit());
        // The separator reads back the visibilities just set and is hidden only when both the
        // sign-in and sell-more sections are hidden.
        mSignInSeparator.setVisibility(mSignInContainer.getVisibility() == GONE && mSellMoreContainer.getVisibility() == GONE ? GONE : VISIBLE);

        // When there are messages, the view scrolls to the top and gives the messages group focus
        // so that they are seen first.
        if ( mMessagesList.getChildCount() == 0 ) {
        	mMessagesGroup.setVisibility(GONE);
        }
        else {
        	mMessagesGroup.setVisibility(VISIBLE);
        	this.fullScroll(View.FOCUS_UP);
        	mMessagesGroup.requestFocus();
        }
        
	}

	/*
	 * 
	 * Look through the conditionDescByKey Vector for the condition desc
	 * that has the given conditionId.
	 * @param tradeInList The TradeInList object to search for matching condition id
	 * @param conditionId a String containing the condition id to search for.
	 * @return The condition description for the matching condition id, or an empty string if none matches. 
	 * 
	 */
	protected String descriptionForConditionId(TradeInList tradeInList, String conditionId) {
		// Callers pass an offer's condition description key, which is matched against each entry's
		// key. The first match wins, and an empty string comes back when none matches.
		String conditionDescription = "";
		Vector<TradeInConditionDesc> conditions = tradeInList.getConditionDescByKey();
		for (TradeInConditionDesc condition : conditions) {			
			if (condition.getConditionDescriptionKey().equals(conditionId)){
				conditionDescription = condition.getConditionDescription();
				break;
			}
		}
		return conditionDescription;
	}

	/* (non-Javadoc)
	 * @see com.amazon.mShop.android.TitleProvider#getTitle()
	 */
	public String getTitle()
	{
		return getContext().getString(R.string.trade_in_list);
	}

	/* (non-Javadoc)
	 * @see com.amazon.mShop.control.TaskCallback#beginTask()
	 */
	public void beginTask()
	{
		// A new dialog is made for each task; cancelling it, for example with Back, goes to
		// onCancel.
		mProgressDialog = new ProgressDialog(getContext());
		mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		mProgressDialog.setOnCancelListener(this);
		mProgressDialog.setTitle(mNextTaskTitleId);
		
		// If showing the dialog fails, the error is logged rather than thrown, so the request
		// carries on without a spinner.
		try {
			mProgressDialog.show();
		} catch (Exception e) {
			Log.e("ProgressDialog", e.getMessage());
		}
	}

	/* (non-Javadoc)
	 * @see com.amazon.mShop.control.TaskCallback#endTask()
	 */	
	public void endTask()
	{
		// Does nothing when no dialog is open, so callbacks can call it whether or not a spinner
		// was started; the field is cleared so a second call is a no-op.
		if (mProgressDialog != null)
		{
			try {
				mProgressDialog.dismiss();
			} catch (Exception e) {
				Log.e("ProgressDialog", e.getMessage());
			}
			mProgressDialog = null;
		}
	}
	
	/* (non-Javadoc)
	 * @see android.content.DialogInterface.OnDismissListener#onDismiss(android.content.DialogInterface)
	 */
	public void onDismiss(DialogInterface dialog)
	{
		// Finishes the hosting activity whenever a dialog that uses this listener is dismissed.
		mAmazonActivity.finish();
	}

	/* (non-Javadoc)
	 * @see android.content.DialogInterface.OnCancelListener#onCancel(android.content.DialogInterface)
	 */
	public void onCancel(DialogInterface dialog)
	{
		boolean modifyingListCall = false;

		final TradeInListController tradeInListController = TradeInListController.getInstance();
		
		// The call is checked for being modifying before it is cancelled, since the answer is read
		// from the controller's running call.
		if (tradeInListController.hasServiceCallRunning())
		{
			modifyingListCall = tradeInListController.isModifyingServiceCall();
			tradeInListController.cancel();
		}

		// After cancelling a delete or update, the user sees the cancel warning and stays on the
		// list. After cancelling a first load, the activity closes, since nothing has been shown.
		if (modifyingListCall)
		{
			UIUtils.alert(getContext(), R.string.trade_in_list_cancel_warning);
		}
		else if (!mTradeInListIsDisplayed)
		{
			mAmazonActivity.finish();
		}
	}
}
