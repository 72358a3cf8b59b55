/*
 * Shows and edits the remembers notification settings inside a scroll view: a toggle turns
 * notifications on or off, and an email field with a done button saves the address they go to.
 * Each user action is passed to a RemembersSettingsController created with this view as its
 * subscriber, and results come back through remembersNotificationReceived,
 * remembersNotificationSaved, onRequiresUserLogin and onError. Settings are loaded when the view
 * is attached to the window, and the received setting then fills the toggle, the email text and
 * the enabled state of the controls. Each request path first checks hasServiceCallRunning and
 * starts nothing while the controller reports a call in progress.
 */
package com.amazon.mShop.youraccount;

import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ScrollView;
import android.widget.TextView;

import com.amazon.mShop.android.AmazonActivity;
import com.amazon.mShop.android.R;
import com.amazon.mShop.android.TaskCallbackFactory;
import com.amazon.mShop.android.TitleProvider;
import com.amazon.mShop.android.util.UIUtils;
import com.amazon.mShop.control.account.RemembersSettingsController;
import com.amazon.mShop.control.account.RemembersSettingsSubscriber;
import com.amazon.mShop.model.auth.UserSubscriber;
import com.amazon.mShop.util.Util;
import com.amazon.rio.j2me.client.services.ServiceCall;
import com.amazon.rio.j2me.client.services.mShop.RemembersNotificationSetting;

/**
 * UI for remembers notification settings.
 */
public class RemembersSettingsView extends ScrollView implements
        TitleProvider,
        DialogInterface.OnCancelListener,
        CompoundButton.OnCheckedChangeListener,
        TextWatcher,
        View.OnClickListener,
        RemembersSettingsSubscriber {

    /**
     * Builds the task callback passed with each controller request, pairing the controller and
     * activity with a string resource chosen per request.
     */
    private final TaskCallbackFactory mTaskCallback;
    private final AmazonActivity mAmazonActivity;
    private final RemembersSettingsController mController;
    private final CompoundButton mNotifyToggle;
    private final TextView mEmailText;
    private final Button mDoneButton;

    /**
     * New instance.
     * @param activity from which to get context and fire UI events
     */
    public RemembersSettingsView(AmazonActivity activity) {
        super(activity);
        mAmazonActivity = activity;
        mController = new RemembersSettingsController(this);
        mTaskCallback = new TaskCallbackFactory(activity);
        // Inflated without a parent and then added as the single child of this ScrollView, which
        // allows only one direct child.
        ViewGroup ui = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.youraccount_remembers_settings, null);

        mNotifyToggle = (CompoundButton) ui.findViewById(R.id.remembers_settings_notify_toggle);
        mNotifyToggle.setOnCheckedChangeListener(this);

        mEmailText = (TextView) ui.findViewById(R.id.remembers_settings_email);
        mEmailText.addTextChangedListener(this);

        mDoneButton = (Button) ui.findViewById(R.id.remembers_settings_done_button);
        mDoneButton.setOnClickListener(this);

        this.addView(ui);
    }

    /**
     * Loads the current settings once the view is attached.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // onAttachedToWindow can run again if the view is detached and reattached; this guard
        // skips a new load while the controller still has a call running.
        if (!mController.hasServiceCallRunning()) {
            mController.getRemembersNotificationSettings(
                    mTaskCallback.getPopViewTaskCallback(
                            mController, mAmazonActivity, R.string.remembers_settings_loading));
        }
    }

    @Override
    public String getTitle() {
        return getContext().getString(R.string.remembers_settings_title);
    }

    /**
     * Stops the controller's current call first, then leaves this screen by popping the view from
     * the activity.
     */
    public void onCancel(DialogInterface dialog) {
        mController.cancel();
        mAmazonActivity.popView();
    }

    /**
     * Any edit clears an error that onClick set for an empty address; setText in
     * remembersNotificationReceived also triggers this.
     */
    public void afterTextChanged(Editable s) {
        mEmailText.setError(null);
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    public void onTextChanged(CharSequence s, int start, int before, int count) { }

    /**
     * Runs only on user changes, since remembersNotificationReceived detaches this listener while
     * it sets the state. The email field and done button follow the new state at once, before any
     * answer arrives; for example unchecking disables both and picks the turning-off message.
     */
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Turn off error until new request is done
        mEmailText.setError(null);
        // Grey out other controls until service call is done
        mEmailText.setEnabled(isChecked);
        mDoneButton.setEnabled(isChecked);
        final int loadingMessage = isChecked ? 
                R.string.remembers_settings_turning_on : R.string.remembers_settings_turning_off;
        // When a call is already running, the controls above have still changed but no request is
        // sent.
        if (!mController.hasServiceCallRunning()) {
            mController.setRemembersNotificationEnabled(
                    isChecked,
                    mTaskCallback.getPopViewTaskCallback(mController, mAmazonActivity, loadingMessage));
        }
    }

    public void onClick(View v) {
        if (!mController.hasServiceCallRunning()) {
            String address = mEmailText.getText().toString();
            // Only a zero-length address is rejected here; anything else, even a single space, is
            // converted by Util.getUriForEmail and sent to the controller.
            if (address.length() == 0) {
                mEmailText.setError(getContext().getString(R.string.remembers_settings_email_empty_error));
                mEmailText.requestFocus();
            } else {
                mController.setRemembersNotificationUri(
                        Util.getUriForEmail(address),
                        mTaskCallback.getPopViewTaskCallback(
                                mController, mAmazonActivity, R.string.remembers_settings_saving));
            }
        }
    }

    /**
     * Applies the received setting to the controls; v is read directly, so it must not be null.
     */
    public void remembersNotificationReceived(RemembersNotificationSetting v) {
        final boolean notificationEnabled = v.getNotificationEnabled();
        // Enable the toggle but set up the correct state before enabling the listener
        mNotifyToggle.setEnabled(true);
        // Without detaching, setChecked would call onCheckedChanged, which would send a
        // setRemembersNotificationEnabled request echoing the value just loaded.
        mNotifyToggle.setOnCheckedChangeListener(null);
        mNotifyToggle.setChecked(notificationEnabled);
        mNotifyToggle.setOnCheckedChangeListener(this);
        // The setting holds a URI, which Util.getEmailForUri converts for display, pairing with
        // Util.getUriForEmail used in onClick.
        mEmailText.setText(Util.getEmailForUri(v.getNotificationUri()));
        mEmailText.setEnabled(notificationEnabled);
        mDoneButton.setEnabled(notificationEnabled);
    }

    public void remembersNotificationSaved() {
        // Do nothing, remember settings have been successfully modified
    }

    /**
     * Hands the controller's callback to the activity's sign-in flow along with a second callback:
     * success needs nothing here, while a cancelled sign-in leaves this screen.
     */
    public void onRequiresUserLogin(UserSubscriber.Callback callback) {
        mAmazonActivity.authenticateUser(callback, new UserSubscriber.Callback() {
            public void userSuccessfullySignedIn() { }
            public void userCancelledSignIn() { mAmazonActivity.popView(); }
        });
    }

    /**
     * Prints the stack trace, logs under a fixed tag and alerts the user; the controls are not
     * changed here.
     */
    public void onError(Exception error, ServiceCall serviceCall) {
        error.printStackTrace();
        Log.e("Amazon.RemembersSettingsView", error.toString());
        UIUtils.alert(getContext(), error);
    }
}
