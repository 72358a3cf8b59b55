package com.amazon.mShop.android.account;

import android.app.Activity;
import android.os.Bundle;

import com.amazon.mShop.model.auth.User;
import com.amazon.mShop.platform.Platform;
import com.amazon.rio.j2me.client.services.ServiceCall;
import com.amazon.rio.j2me.client.services.mShop.LogoutResponse;
import com.amazon.rio.j2me.client.services.mShop.LogoutResponseListener;
import com.amazon.rio.j2me.client.services.mShop.Null;

/**
 * Signs the user out: ends the session on the server, then signs the User out on this device
 * and finishes with RESULT_OK. The device is signed out even when the server call fails, since
 * signing out drops the session's cookies.
 */
public class LogoutActivity extends Activity implements LogoutResponseListener {

    /**
     * The running logout call, or null.
     */
    private ServiceCall mServiceCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mServiceCall = Platform.Factory.getInstance().getMShopService().logout(new Null(), this);
    }

    public void completed(LogoutResponse response, ServiceCall sc) {
        signOut(sc);
    }

    public void error(Exception e, ServiceCall sc) {
        signOut(sc);
    }

    public void cancelled(ServiceCall sc) {
        signOut(sc);
    }

    private void signOut(final ServiceCall sc) {
        Platform.Factory.getInstance().invokeLater(new Runnable() {
            public void run() {
                if (sc != mServiceCall) {
                    return;
                }
                mServiceCall = null;
                User.signOut();
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
