package com.amazon.mShop.android;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.amazon.mShop.control.Cancellable;
import com.amazon.mShop.control.TaskCallback;

/**
 * Makes TaskCallbacks that show a spinner dialog while a task runs. Cancelling the dialog
 * cancels the task.
 */
public class TaskCallbackFactory {

    private final Context mContext;

    public TaskCallbackFactory(Context context) {
        mContext = context;
    }

    /**
     * @param cancellable cancelled when the user cancels the dialog
     * @param titleResId  the text shown in the dialog
     */
    public TaskCallback getTaskCallback(Cancellable cancellable, int titleResId) {
        return new ProgressDialogTaskCallback(cancellable, null, titleResId);
    }

    /**
     * As getTaskCallback, but cancelling the dialog also pops the activity's top view.
     */
    public TaskCallback getPopViewTaskCallback(Cancellable cancellable, AmazonActivity activity, int messageResId) {
        return new ProgressDialogTaskCallback(cancellable, activity, messageResId);
    }

    private class ProgressDialogTaskCallback implements TaskCallback, DialogInterface.OnCancelListener {
        private final Cancellable mCancellable;
        private final AmazonActivity mActivityToPop;
        private final int mMessageResId;
        private ProgressDialog mDialog;

        ProgressDialogTaskCallback(Cancellable cancellable, AmazonActivity activityToPop, int messageResId) {
            mCancellable = cancellable;
            mActivityToPop = activityToPop;
            mMessageResId = messageResId;
        }

        public void beginTask() {
            if (mDialog == null) {
                mDialog = new ProgressDialog(mContext);
                mDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                mDialog.setMessage(mContext.getText(mMessageResId));
                mDialog.setCancelable(true);
                mDialog.setOnCancelListener(this);
            }
            mDialog.show();
        }

        /**
         * Dismisses the dialog; does nothing if it is not showing.
         */
        public void endTask() {
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
        }

        public void onCancel(DialogInterface dialog) {
            mCancellable.cancel();
            if (mActivityToPop != null) {
                mActivityToPop.popView();
            }
        }
    }
}
