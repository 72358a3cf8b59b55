package com.amazon.mShop.android.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Vibrator;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.amazon.mShop.android.AmazonActivity;
import com.amazon.mShop.android.AmazonAlertDialog;
import com.amazon.mShop.android.AmazonBrandedWebView;
import com.amazon.mShop.android.R;
import com.amazon.mShop.platform.Platform;
import com.amazon.mShop.util.Util;
import com.amazon.rio.j2me.client.services.ApplicationException;
import com.amazon.rio.j2me.client.services.mShop.HyperText;
import com.amazon.rio.j2me.client.services.mShop.TextAttributes;

import java.io.IOException;
import java.util.List;

/**
 * Small helpers for dialogs, menus and views.
 */
public class UIUtils {

    /**
     * Shows the message for e in an alert with an OK button.
     */
    public static void alert(Context context, Exception e) {
        alert(context, getMessageForException(context, e), null);
    }

    /**
     * Shows the message messageResId in an alert with an OK button.
     */
    public static void alert(Context context, int messageResId) {
        alert(context, context.getString(messageResId), null);
    }

    /**
     * Shows message in an alert with an OK button.
     *
     * @param onDismissListener told when the alert goes away; may be null
     */
    public static void alert(Context context, String message, DialogInterface.OnDismissListener onDismissListener) {
        AmazonAlertDialog.Builder builder = new AmazonAlertDialog.Builder(context);
        builder.setMessage(message);
        builder.setPositiveButton(android.R.string.ok, null);
        AmazonAlertDialog dialog = builder.create();
        dialog.setOnDismissListener(onDismissListener);
        dialog.show();
    }

    /**
     * @return the server's message for an ApplicationException, a network message for an I/O
     *         failure, else a general one
     */
    public static String getMessageForException(Context context, Exception e) {
        if (e instanceof ApplicationException && !Util.isEmpty(e.getMessage())) {
            return e.getMessage();
        }
        if (e instanceof IOException) {
            return context.getString(R.string.framework_error_network);
        }
        return context.getString(R.string.framework_error_general);
    }

    /**
     * Shows the message messageResId briefly, without stopping the user.
     */
    public static void info(Context context, int messageResId) {
        Toast.makeText(context, messageResId, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the soft keyboard for view, such as the search dialog opened over it.
     */
    public static void showSoftKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * @return whether child is ancestor or lies inside it; false if either is null
     */
    public static boolean isViewDescendantOf(View child, View ancestor) {
        if (ancestor == null) {
            return false;
        }
        View view = child;
        while (view != null) {
            if (view == ancestor) {
                return true;
            }
            ViewParent parent = view.getParent();
            view = (parent instanceof View) ? (View) parent : null;
        }
        return false;
    }

    /**
     * @param iconForCount the icons for the counts 0 to iconForCount.length - 1
     * @param plusIcon     the icon for any larger count
     * @return the icon for count; a negative count gets the icon for 0
     */
    public static Drawable badgedIconForCount(Context context, int[] iconForCount, int plusIcon, int count) {
        int resId;
        if (count >= iconForCount.length) {
            resId = plusIcon;
        } else {
            resId = iconForCount[Math.max(count, 0)];
        }
        return context.getResources().getDrawable(resId);
    }

    /**
     * Opens the options menu, then closes it after delayMillis, to point the user at it.
     */
    public static void showThenHideOptionsMenu(final Activity activity, int delayMillis) {
        activity.openOptionsMenu();
        Platform.Factory.getInstance().invokeLater(new Runnable() {
            public void run() {
                activity.closeOptionsMenu();
            }
        }, delayMillis);
    }

    /**
     * A short buzz.
     */
    public static void vibrateToIndicateQuickMatch(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(context.getResources().getInteger(R.integer.vibration_length_ms));
        }
    }

    /**
     * Shows the texts one after the other in textView, each in its colour; a text with a link
     * opens it in a web view on activity, and a line break follows the texts that ask for one.
     */
    public static void setHyperTexts(TextView textView, final AmazonActivity activity, List<HyperText> hyperTexts) {
        SpannableStringBuilder text = new SpannableStringBuilder();
        for (HyperText hyperText : hyperTexts) {
            int start = text.length();
            if (hyperText.getText() != null) {
                text.append(hyperText.getText());
            }
            TextAttributes attributes = hyperText.getAttributes();
            if (attributes != null && attributes.getColor() != null) {
                text.setSpan(new ForegroundColorSpan(0xFF000000 | attributes.getColor().intValue()), start,
                        text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (attributes != null && attributes.getLinkUrl() != null) {
                final String url = attributes.getLinkUrl();
                final String title = hyperText.getText();
                text.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        activity.pushView(new AmazonBrandedWebView(activity, url, title));
                    }
                }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setMovementMethod(LinkMovementMethod.getInstance());
            }
            if (hyperText.getLineBreak()) {
                text.append('\n');
            }
        }
        textView.setText(text);
    }
}
