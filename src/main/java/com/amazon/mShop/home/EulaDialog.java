package com.amazon.mShop.home;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.amazon.mShop.android.AmazonActivity;
import com.amazon.mShop.android.AmazonAlertDialog;
import com.amazon.mShop.android.R;
import com.amazon.mShop.platform.Platform;
import com.amazon.rio.j2me.client.persistence.DataStore;

/**
 * The licence agreement the user must accept before the application does anything. Accepting
 * is kept in the data store; declining closes the activity.
 */
public class EulaDialog implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener {

    /**
     * The version of the agreement; a newer one is asked for again.
     */
    private static final int EULA_VERSION = 1;

    private final Activity mActivity;

    public EulaDialog(Activity activity) {
        mActivity = activity;
    }

    /**
     * @return whether the user has yet to accept this version of the agreement
     */
    public static boolean mustShowEula(Context context) {
        return Platform.Factory.getInstance().getDataStore().getInt(DataStore.ACCEPTED_EULA_VERSION) < EULA_VERSION;
    }

    /**
     * Shows the agreement on activity unless the user has accepted it.
     */
    public static void showEulaIfNeeded(Activity activity) {
        if (mustShowEula(activity)) {
            new EulaDialog(activity).show();
        }
    }

    public void show() {
        AmazonAlertDialog.Builder builder = new AmazonAlertDialog.Builder(mActivity);
        builder.setTitle(R.string.eula_title);
        builder.setMessage(R.string.eula_text);
        builder.setPositiveButton(R.string.eula_accept, this);
        builder.setNegativeButton(R.string.eula_decline, this);
        builder.setCancelable(true);
        builder.setOnCancelListener(this);
        builder.create().show();
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (which == DialogInterface.BUTTON_POSITIVE) {
            Platform.Factory.getInstance().getDataStore().putInt(DataStore.ACCEPTED_EULA_VERSION, EULA_VERSION);
            if (mActivity instanceof AmazonActivity) {
                ((AmazonActivity) mActivity).onEulaAccepted();
            }
        } else {
            mActivity.finish();
        }
    }

    /**
     * Backing out of the agreement declines it.
     */
    public void onCancel(DialogInterface dialog) {
        mActivity.finish();
    }
}
