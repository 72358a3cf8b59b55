package com.amazon.mShop.remembers;

import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import com.amazon.mShop.android.AmazonAlertDialog;
import com.amazon.mShop.android.R;
import com.amazon.mShop.android.TaskCallbackFactory;
import com.amazon.mShop.android.util.UIUtils;
import com.amazon.mShop.control.TaskCallback;
import com.amazon.mShop.control.remembers.RemembersBadMatchController;
import com.amazon.mShop.control.remembers.RemembersBadMatchSubscriber;
import com.amazon.mShop.model.auth.UserSubscriber;
import com.amazon.rio.j2me.client.services.ServiceCall;

/**
 * Bad match experience.
 * 
 * Encapsulates actions related to providing feedback that a match
 * may not actually be what the user just took a photo of.  
 */
public class RemembersBadMatchAction
        implements      
            DialogInterface.OnClickListener, 
            RemembersBadMatchSubscriber {

    private final String mRemembersId;
    private final Context mContext;
    private final UserSubscriber mAuthHelper;

    /**
     * Ctor, launches the bad match request.
     *
     * @param _context containing context
     * @param _authHelper manages authentication state
     * @param _remembersId presumably a bad remembersID / captured photo.
     */
    public RemembersBadMatchAction(Context _context, UserSubscriber _authHelper, String _remembersId) {

        mContext = _context;
        mAuthHelper = _authHelper;
        mRemembersId = _remembersId;

        // Building this object starts the request at once, and the object subscribes to its own
        // result.
        final RemembersBadMatchController ctlr = new RemembersBadMatchController(this);
        final TaskCallback p =
            new TaskCallbackFactory(mContext).getTaskCallback(ctlr, R.string.remembers_indicating_bad_match);
        // The result comes back later through onBadMatchIndicated, onRequiresUserLogin or onError,
        // all using mContext.
        ctlr.indicateBadMatch(mRemembersId, p);
    }

    // DialogInterface.OnClickListener ==========================================

    /**
     * Dismisses the acknowledgement dialog.
     *
     * @param dialog the dialog clicked
     * @param which the button clicked
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Every button, whatever the value of which, just closes the dialog.
        dialog.dismiss();
    }

    // RemembersBadMatchSubscriber ==========================================

    /**
     * Shows an acknowledgement once the bad match has been indicated.
     */
    @Override
    public void onBadMatchIndicated() {
        final AmazonAlertDialog.Builder builder = new AmazonAlertDialog.Builder(mContext);
        builder.setMessage(R.string.remembers_bad_match_acknowledgement);
        // This object is also the button's click listener, so onClick above runs for it.
        builder.setPositiveButton(R.string.remembers_bad_match_ok_button, this);
        builder.create().show();
    }

    /**
     * Delegates the login request to the auth helper.
     *
     * @param startLoginForResult callback when interaction with user is done
     */
    @Override
    public void onRequiresUserLogin(UserSubscriber.Callback startLoginForResult) {
        // Login is left entirely to the helper the caller supplied; nothing else is done here.
        mAuthHelper.onRequiresUserLogin(startLoginForResult);
    }

    /**
     * Logs the failure and alerts the user.
     *
     * @param e exception
     * @param sc service call
     */
    @Override
    public void onError(Exception e, ServiceCall sc) {
        // The id goes into the log so a failure can be traced to a specific photo.
        Log.e("Amazon", "Failed to indicate bad match for " + mRemembersId + ": " + e.toString());
        UIUtils.alert(mContext, e);
    }
}
