package com.amazon.mShop.model.auth;

import com.amazon.mShop.platform.Platform;
import com.amazon.rio.j2me.client.persistence.DataStore;
import com.amazon.rio.j2me.client.services.mShop.Date;
import com.amazon.rio.j2me.client.services.mShop.LoginData;
import com.amazon.rio.j2me.client.services.mShop.PrimeOneClickStatus;

import java.util.Vector;

/**
 * The signed-in user. The session is kept in the platform's DataStore, so it outlives the
 * process; a stored e-mail address means someone is signed in. Listeners are told of sign-in and
 * sign-out on the UI thread.
 */
public class User {

    private static final Vector listeners = new Vector();

    /**
     * The signed-in user, or null.
     */
    private static User user;

    /**
     * Whether user has been read from the DataStore yet.
     */
    private static boolean loaded;

    private final String fullName;

    private final boolean prime;

    private User(String fullName, boolean prime) {
        this.fullName = fullName;
        this.prime = prime;
    }

    public static boolean isLoggedIn() {
        return getUser() != null;
    }

    /**
     * Returns the signed-in user, or null when signed out.
     */
    public static synchronized User getUser() {
        if (!loaded) {
            final DataStore store = Platform.Factory.getInstance().getDataStore();
            if (store.getString(DataStore.USER_EMAIL_KEY) != null) {
                user = new User(store.getString(DataStore.USER_FULL_NAME_KEY),
                        store.getBoolean(DataStore.USER_IS_PRIME));
            }
            loaded = true;
        }
        return user;
    }

    /**
     * Adds listener once; adding it again has no effect.
     */
    public static void addUserListener(UserListener listener) {
        synchronized (listeners) {
            if (!listeners.contains(listener)) {
                listeners.addElement(listener);
            }
        }
    }

    public static void removeUserListener(UserListener listener) {
        listeners.removeElement(listener);
    }

    /**
     * Records a successful sign-in and tells the listeners through userSignedIn.
     *
     * @param email     the address the user signed in with
     * @param loginData the account details the server returned with the sign-in
     */
    public static void signIn(String email, LoginData loginData) {
        final PrimeOneClickStatus status = loginData == null ? null : loginData.getPrimeOneClickStatus();
        final String fullName = loginData == null ? null : loginData.getFullName();
        final boolean isPrime = status != null && status.getIsPrime();
        final Date dob = loginData == null ? null : loginData.getDob();

        final DataStore store = Platform.Factory.getInstance().getDataStore();
        store.putString(DataStore.USER_EMAIL_KEY, email);
        store.putString(DataStore.USER_FULL_NAME_KEY, fullName);
        store.putBoolean(DataStore.USER_IS_PRIME, isPrime);
        store.putBoolean(DataStore.USER_IS_ONE_CLICK, status != null && status.getIsOneClickEnabled());
        if (dob != null) {
            store.putString(DataStore.USER_DATE_OF_BIRTHDAY,
                    String.format("%1$04d-%2$02d-%3$02d", dob.getYear(), dob.getMonth(), dob.getDay()));
        } else {
            store.remove(DataStore.USER_DATE_OF_BIRTHDAY);
        }

        final User signedIn = new User(fullName, isPrime);
        synchronized (User.class) {
            user = signedIn;
            loaded = true;
        }
        notifyListeners(signedIn);
    }

    /**
     * Forgets the user and the session's cookie jars, and tells the listeners through
     * userSignedOut.
     */
    public static void signOut() {
        final DataStore store = Platform.Factory.getInstance().getDataStore();
        store.remove(DataStore.USER_EMAIL_KEY);
        store.remove(DataStore.USER_FULL_NAME_KEY);
        store.remove(DataStore.USER_IS_PRIME);
        store.remove(DataStore.USER_IS_ONE_CLICK);
        store.remove(DataStore.USER_DATE_OF_BIRTHDAY);
        store.remove(DataStore.COOKIE_JAR_KEY);
        store.remove(DataStore.SECURE_COOKIE_JAR_KEY);

        synchronized (User.class) {
            user = null;
            loaded = true;
        }
        notifyListeners(null);
    }

    public String getFullName() {
        return fullName;
    }

    public boolean isPrime() {
        return prime;
    }

    /**
     * Tells each listener on the UI thread: userSignedIn when signedIn is not null, else
     * userSignedOut. A copy is walked, since listeners may remove themselves meanwhile.
     */
    private static void notifyListeners(final User signedIn) {
        Platform.Factory.getInstance().invokeLater(new Runnable() {
            public void run() {
                final Object[] copy;
                synchronized (listeners) {
                    copy = new Object[listeners.size()];
                    listeners.copyInto(copy);
                }
                for (int i = 0; i < copy.length; i++) {
                    if (signedIn != null) {
                        ((UserListener) copy[i]).userSignedIn(signedIn);
                    } else {
                        ((UserListener) copy[i]).userSignedOut();
                    }
                }
            }
        });
    }
}
