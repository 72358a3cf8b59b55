package com.amazon.mShop.student.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.amazon.mShop.android.R;
import com.amazon.mShop.android.util.UIUtils;
import com.amazon.mShop.control.cart.CartController;
import com.amazon.mShop.student.tradeinlist.TradeInListController;

/**
 * Simple utility class to hold on to functions for views, classes, and activities in the Student Territory so code in multiple areas can share a function without creating a
 * dependency between two classes.
 * 
 */
public class StudentUIUtils {

    private static final float FIRE_WIDTH_IN_INCHES = 3.6f;
    private static final float FIRE_HEIGHT_IN_INCHES = 6.1f;

    private static final int[] STUDENT_CART_ICON_RES_ID_FOR_COUNT = { R.drawable.android_menu_student_cart, R.drawable.android_menu_student_cart_new_1,
            R.drawable.android_menu_student_cart_new_2, R.drawable.android_menu_student_cart_new_3, R.drawable.android_menu_student_cart_new_4,
            R.drawable.android_menu_student_cart_new_5, R.drawable.android_menu_student_cart_new_6, R.drawable.android_menu_student_cart_new_7,
            R.drawable.android_menu_student_cart_new_8, R.drawable.android_menu_student_cart_new_9, R.drawable.android_menu_student_cart_new_10 };

    private static final int STUDENT_CART_ICON_RES_ID_FOR_COUNT_PLUS = R.drawable.android_menu_student_cart_new_10plus;

    private static final int[] TRADE_IN_LIST_ICON_RES_ID_FOR_COUNT = { R.drawable.android_menu_student_tradein_list,
            R.drawable.android_menu_student_tradein_list_new_1, R.drawable.android_menu_student_tradein_list_new_2, R.drawable.android_menu_student_tradein_list_new_3,
            R.drawable.android_menu_student_tradein_list_new_4, R.drawable.android_menu_student_tradein_list_new_5, R.drawable.android_menu_student_tradein_list_new_6,
            R.drawable.android_menu_student_tradein_list_new_7, R.drawable.android_menu_student_tradein_list_new_8, R.drawable.android_menu_student_tradein_list_new_9,
            R.drawable.android_menu_student_tradein_list_new_10 };

    private static final int TRADE_IN_LIST_ICON_RES_ID_FOR_COUNT_PLUS = R.drawable.android_menu_student_tradein_list_new_10plus;

    /**
     * @param context The context against which this static method is being executed.
     * @return The cart menu item badged to indicate the current quantity of items in the cart.
     */
    public static Drawable badgedIconForCountOfCartQuantity(Context context) {
        int cartQuantity = CartController.getInstance().getCartTotalQuantity();
        return UIUtils.badgedIconForCount(context, STUDENT_CART_ICON_RES_ID_FOR_COUNT, STUDENT_CART_ICON_RES_ID_FOR_COUNT_PLUS, cartQuantity);
    }

    /**
     * @param context The context against which this static method is being executed.
     * @return The tradein list menu item badged to indicate the current quantity of items in the tradein list.
     */
    public static Drawable badgedIconForCountOfTradeinListQuantity(Context context) {
        int tradeInListQuantity = TradeInListController.getInstance().getTradeInListTotalQuantity();
        return UIUtils.badgedIconForCount(context, TRADE_IN_LIST_ICON_RES_ID_FOR_COUNT, TRADE_IN_LIST_ICON_RES_ID_FOR_COUNT_PLUS, tradeInListQuantity);
    }

    /**
     * @param context The context against which this check is being performed.
     * @return Whether or not the display is at least 6.1 x 3.6 inches in either orientation
     */
    public static boolean hasFireResolutionOrGreater(Context context) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);

        float widthInInches = dm.widthPixels / dm.xdpi;
        float heightInInches = dm.heightPixels / dm.ydpi;

        return (widthInInches >= FIRE_WIDTH_IN_INCHES && heightInInches >= FIRE_HEIGHT_IN_INCHES)
                || (widthInInches >= FIRE_HEIGHT_IN_INCHES && heightInInches >= FIRE_WIDTH_IN_INCHES);
    }

}
