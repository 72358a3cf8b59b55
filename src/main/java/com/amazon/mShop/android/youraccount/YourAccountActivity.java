/*
 * Builds the account screen once in onCreate and refreshes the signed-in status and the button
 * label in every onResume, so the screen also reflects a return from signing in or out. One click
 * handler serves both buttons: the Remembers button pushes its settings view, and any other click
 * signs out when a user is signed in or otherwise starts sign-in.
 */
package com.amazon.mShop.android.youraccount;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.amazon.mShop.MShopActivity;
import com.amazon.mShop.android.R;
import com.amazon.mShop.android.account.LogoutActivity;
import com.amazon.mShop.android.util.ConfigUtils;
import com.amazon.mShop.model.auth.User;

/**
 * Your Account: who is signed in, a button that signs in or out, and the Remembers settings.
 */
public class YourAccountActivity extends MShopActivity implements View.OnClickListener {

    private TextView mStatus;

    private Button mSignInOutButton;

    private View mRemembersSettingsButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = View.inflate(this, R.layout.your_account, null);
        mStatus = (TextView) root.findViewById(R.id.your_account_status);
        mSignInOutButton = (Button) root.findViewById(R.id.your_account_sign_in_out_button);
        mSignInOutButton.setOnClickListener(this);
        mRemembersSettingsButton = root.findViewById(R.id.your_account_remembers_settings_button);
        mRemembersSettingsButton.setOnClickListener(this);
        // The Remembers button shows only when config_hasRemembers is enabled.
        mRemembersSettingsButton.setVisibility(
                ConfigUtils.isEnabled(this, R.string.config_hasRemembers) ? View.VISIBLE : View.GONE);
        setRootView(root);
    }

    /**
     * Shows who is signed in, also on return from signing in or out.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // A null user means nobody is signed in.
        User user = User.getUser();
        mStatus.setText(user == null ? getString(R.string.your_account_signed_out)
                : getString(R.string.your_account_signed_in_as, user.getFullName()));
        mSignInOutButton.setText(user == null ? R.string.your_account_sign_in : R.string.your_account_sign_out);
    }

    public void onClick(View v) {
        // Any other click comes from the sign-in/out button.
        if (v == mRemembersSettingsButton) {
            getGlobalNavigationController().pushRememberSettingsView(this);
        } else if (User.isLoggedIn()) {
            // The result of request 1 is not read here; onResume refreshes the screen on return.
            startActivityForResult(new Intent(this, LogoutActivity.class), 1);
        } else {
            // No callbacks are given; the screen catches up in onResume when the user comes back.
            authenticateUser(null, null);
        }
    }
}
