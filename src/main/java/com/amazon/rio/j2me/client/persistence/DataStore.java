/*
 * Declares a typed key-value store: put and get for strings, ints, longs, booleans and byte
 * arrays, plus remove by key. It also holds the shared key-name constants that callers pass as
 * keys, so every caller reads and writes an entry under the same string.
 */
package com.amazon.rio.j2me.client.persistence;

public interface DataStore {
    
    /**
     * Interface fields are implicitly public static final, so this is a constant visible to every
     * caller despite having no public modifier.
     */
    static final String KEY_NAME_DELIM = ".";
    
    /**
     * Each put is keyed by a plain string, and the value type is chosen by the method, so callers
     * must read back with the matching get.
     */
    public void putString( String key, String value );
    public void putInt( String key, int value );
    public void putLong( String key, long value );
    public void putBoolean( String key, boolean value );
    public void putByteArray( String key, byte[] value );
    public String getString( String key );
    /**
     * The primitive getters cannot return null, so what they give for a missing key is up to each
     * implementation.
     */
    public int getInt( String key );
    public long getLong( String key );
    public boolean getBoolean( String key );
    public byte[] getByteArray( String key );
    public void remove( String key );
    
    /**
     * The string values, not the constant names, are the stored keys, so changing a value makes
     * any data stored under the old string unreachable through these constants.
     */
    public static final String SUCCESSFULLY_CONNECTED = "successfullyConnected";
    public static final String RECENT_PRODUCTS_KEY = "recentProducts";
    public static final String USER_EMAIL_KEY = "userEmail";
    public static final String USER_FULL_NAME_KEY = "userFullName";
    public static final String COOKIE_JAR_KEY = "cookieJar";
    public static final String SECURE_COOKIE_JAR_KEY = "secureCookieJar";
    public static final String ACCEPTED_EULA_VERSION = "acceptedEulaVersion";
    /**
     * The value uses lowercase "location" unlike the constant name; keep the string as it is to
     * match stored entries.
     */
    public static final String ALLOW_USE_USER_CURRENT_LOCATION = "allowUseUserCurrentlocation";
    public static final String DATA_CHARGES_DIALOG_SHOWN = "dataChargesDialogShown";
    public static final String APPLICATION_START_COUNT_KEY = "applicationStartCount";
    public static final String APPLICATION_EXIT_REASON_KEY = "applicationExitReason";
    public static final String AMAZON_ASSOCIATES_TAG = "amazonAssociatesTag";
    public static final String ASSOCIATES_TAG_WITHOUT_LOCALE_CODE = "associatesTagWithoutLocaleCode";
    public static final String AR_SUPPRESS_INFO_DIALOG = "suppressInfoDialog";
    public static final String AR_IS_TRIED = "isArTried";
    public static final String AR_LAST_UPDATE = "lastRemembersUpdate";
    public static final String REMEMBERS_PENDING_MATCHES = "remembersPendingMatches";
    public static final String REMEMBERS_MATCHES_TO_MARK_AS_NEW = "remembersMatchesToMarkAsNew";
    public static final String USER_DATE_OF_BIRTHDAY = "userDob";
    public static final String USER_IS_PRIME = "userPrime";
    public static final String USER_IS_ONE_CLICK = "userOneClick";
    public static final String USER_ONE_CLICK_SET_UP_STATE = "oneClickAutoSetupState";
    public static final String APPLICATION_CURRENT_LOCALE = "applicationCurrentLocale";
}
