package com.amazon.mShop.android.account;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.amazon.mShop.android.AmazonActivity;
import com.amazon.mShop.android.R;
import com.amazon.mShop.android.util.UIUtils;
import com.amazon.mShop.model.auth.User;
import com.amazon.mShop.platform.Platform;
import com.amazon.rio.j2me.client.services.ServiceCall;
import com.amazon.rio.j2me.client.services.mShop.LoginRequest;
import com.amazon.rio.j2me.client.services.mShop.LoginResponse;
import com.amazon.rio.j2me.client.services.mShop.LoginResponseListener;

/**
 * Signs the user in with an e-mail address and a password. On success the User is signed in and
 * the activity finishes; on failure the message is shown and the form stays. Either way
 * AmazonActivity.onLoginFinished hears the outcome once: true after a sign-in, false when the
 * user backs out.
 */
public class LoginActivity extends Activity implements View.OnClickListener, LoginResponseListener {

    private EditText mEmail;

    private EditText mPassword;

    private Button mSignInButton;

    /**
     * The running login call, or null.
     */
    private ServiceCall mServiceCall;

    /**
     * The address the running call signs in with.
     */
    private String mPendingEmail;

    /**
     * Whether AmazonActivity has been told the outcome.
     */
    private boolean mLoginFinishedReported;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);
        mEmail = (EditText) findViewById(R.id.login_email);
        mPassword = (EditText) findViewById(R.id.login_password);
        mSignInButton = (Button) findViewById(R.id.login_sign_in_button);
        mSignInButton.setOnClickListener(this);
    }

    /**
     * Sends the login request, unless a field is empty or a request is already running.
     */
    public void onClick(View v) {
        if (mServiceCall != null) {
            return;
        }
        final String email = mEmail.getText().toString().trim();
        final String password = mPassword.getText().toString();
        if (email.length() == 0) {
            mEmail.setError(getString(R.string.login_email_missing));
            mEmail.requestFocus();
            return;
        }
        if (password.length() == 0) {
            mPassword.setError(getString(R.string.login_password_missing));
            mPassword.requestFocus();
            return;
        }

        final LoginRequest request = new LoginRequest();
        request.setEmail(email);
        request.setPassword(password);
        mPendingEmail = email;
        mSignInButton.setEnabled(false);
        mServiceCall = Platform.Factory.getInstance().getMShopService().login(request, this);
    }

    /**
     * Backing out cancels a running request and reports that no one signed in.
     */
    @Override
    public void onBackPressed() {
        final ServiceCall call = mServiceCall;
        mServiceCall = null;
        if (call != null) {
            call.cancel();
        }
        reportLoginFinished(false);
        super.onBackPressed();
    }

    /**
     * Reports a failed sign-in if the activity goes away without having reported anything.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isFinishing()) {
            reportLoginFinished(false);
        }
    }

    public void completed(final LoginResponse response, final ServiceCall sc) {
        Platform.Factory.getInstance().invokeLater(new Runnable() {
            public void run() {
                if (sc != mServiceCall) {
                    return;
                }
                mServiceCall = null;
                User.signIn(mPendingEmail, response.getLoginData());
                reportLoginFinished(true);
                finish();
            }
        });
    }

    public void error(final Exception e, final ServiceCall sc) {
        Platform.Factory.getInstance().invokeLater(new Runnable() {
            public void run() {
                if (sc != mServiceCall) {
                    return;
                }
                mServiceCall = null;
                mSignInButton.setEnabled(true);
                UIUtils.alert(LoginActivity.this, e);
            }
        });
    }

    /**
     * Only onBackPressed cancels, and it has already reported the outcome.
     */
    public void cancelled(ServiceCall sc) {
    }

    private void reportLoginFinished(boolean signedIn) {
        if (!mLoginFinishedReported) {
            mLoginFinishedReported = true;
            AmazonActivity.onLoginFinished(signedIn);
        }
    }
}
