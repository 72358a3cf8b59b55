/*
 * Defines int codes for action kinds, numbered 0 through 10 with DO_NOTHING as 0, plus
 * SYMBOL_COUNT equal to 11, one more than the highest code.
 */
package com.amazon.rio.j2me.client.services.mShop;

public class ActionType {
    public static final int CART = 7;
    public static final int DEALS = 2;
    public static final int DO_NOTHING = 0;
    public static final int EMBED_URL = 6;
    public static final int OPEN_URL = 5;
    public static final int PRODUCT = 4;
    public static final int REMEMBERS = 1;
    public static final int SAVED_FOR_LATER = 8;
    public static final int SYMBOL_COUNT = 11;
    public static final int TRACK_PACKAGE = 9;
    public static final int WISHLIST = 3;
    public static final int YOUR_ACCOUNT = 10;
}
