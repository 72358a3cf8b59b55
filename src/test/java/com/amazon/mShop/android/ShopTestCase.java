package com.amazon.mShop.android;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.amazon.mShop.model.auth.User;
import com.amazon.mShop.platform.AndroidPlatform;
import com.amazon.mShop.platform.Platform;
import com.amazon.rio.j2me.client.services.ServiceCall;
import com.amazon.rio.j2me.client.services.mShop.LoginRequest;
import com.amazon.rio.j2me.client.services.mShop.LoginResponse;
import com.amazon.rio.j2me.client.services.mShop.LoginResponseListener;

import java.io.IOException;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shopstub.ShopServer;

/**
 * Base of the app's Robolectric tests: a shop stand-in on a free loopback port for each test, the
 * platform pointed at it, and nobody signed in.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ShopTestCase {

    protected ShopServer server;

    @Before
    public void startShop() throws IOException {
        server = ShopServer.start(0);
        System.setProperty("mshop.service.url", server.getUrl());
        AndroidPlatform.setUp(RuntimeEnvironment.getApplication(), "Amazon.com");
        User.signOut();
    }

    @After
    public void stopShop() {
        System.clearProperty("mshop.service.url");
        server.stop();
    }

    /**
     * Idles the main looper until the condition holds, for at most ten seconds.
     */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
        }
        fail("timed out");
    }

    /**
     * Signs in on the stand-in through the service, as LoginActivity does, and waits for it.
     */
    public static void signIn(String email) throws Exception {
        final boolean[] loggedIn = { false };
        LoginRequest request = new LoginRequest();
        request.setEmail(email);
        request.setPassword("secret");
        Platform.Factory.getInstance().getMShopService().login(request, new LoginResponseListener() {
            public void completed(LoginResponse response, ServiceCall sc) {
                loggedIn[0] = true;
            }

            public void error(Exception e, ServiceCall sc) {
                fail(e.toString());
            }

            public void cancelled(ServiceCall sc) {
            }
        });
        waitFor(() -> loggedIn[0]);
    }
}
