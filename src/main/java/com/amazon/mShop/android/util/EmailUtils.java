package com.amazon.mShop.android.util;

import android.content.Context;
import android.content.Intent;

/**
 * Hands an e-mail to the user's mail application.
 */
public class EmailUtils {

    /**
     * Opens a new e-mail for the user to finish and send, letting the user pick the application.
     *
     * @param body the text; may be null
     */
    public static void composeEmail(Context context, String to, String subject, String body) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[] { to });
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        if (body != null) {
            intent.putExtra(Intent.EXTRA_TEXT, body);
        }
        context.startActivity(Intent.createChooser(intent, null));
    }
}
