/*
 * Serves the shared library's integer resource identifiers from the application's Android
 * resources, using one Android resources object that is stored once by the constructor and read by
 * every lookup. Each getter switches on a constant declared by the Resources interface, maps it to
 * the matching Android resource ID and returns null when no case matches. Address formats are
 * chosen by country code, and any other code falls back to a default format.
 */
package com.amazon.mShop.platform;

import com.amazon.mShop.android.R;

/**
 * Platform-specific implementation of Resources.
 *
 */
@SuppressWarnings("unused")
public class AndroidResources implements Resources {

    /**
     * Final, so every lookup reads the same resource table for this object's whole life.
     */
    private final android.content.res.Resources res;

    /**
     * Construct an AndroidResources object.
     *
     * @param res The application's Resources object.
     */
    public AndroidResources(android.content.res.Resources res) {
        super();
        this.res = res;
    }

    @Override
    public String getString(int id) {
        final String str;
        // Each case maps one interface constant to its Android string ID. The number spaces are
        // not checked across getters: getString(11) gets SIZE_LARGE_IMAGES, which has no case
        // here, so it returns null.
        switch (id) {
            case STR_NO_GIFT_WRAP:
                str = res.getString(R.string.opl_gift_options_gift_wrap_no_gift_wrap);
                break;
            case STR_EXPIRATION_DATE_ABBREVIATED:
                str = res.getString(R.string.payment_format_credit_card_expiration_date_addreviated);
                break;
            case STR_INVALID_BILLING_ADDRESS:
                str = res.getString(R.string.opl_order_status_error_invalid_billing_address);
                break;
            case STR_CANNOT_SHIP_TO_ADDRESS:
                str = res.getString(R.string.opl_order_status_error_cannot_ship_to_address);
                break;
            case STR_PURCHASE_ERROR:
                str = res.getString(R.string.opl_order_status_error_purchase_error);
                break;
            case STR_QUANTITY_UNAVAILABLE:
                str = res.getString(R.string.opl_order_status_error_quantity_unavailable);
                break;
            case STR_ADDRESS_NEEDS_CORRECTING:
                str = res.getString(R.string.opl_order_status_error_address_needs_correcting);
                break;
            case STR_INVALID_PAYMENT_PLAN:
                str = res.getString(R.string.opl_order_status_error_invalid_payment_plan);
                break;
            case STR_NO_DELIVERY_TIME:
                str = res.getString(R.string.opl_delivery_time_select_error);
                break;
            // Unmatched identifiers, such as 2, which no constant uses, return null instead of
            // throwing.
            default:
                str = null;
                break;
        }
        return str;
    }

    @Override
    public Integer getDimensionPixelSize(int dim) {
        final Integer size;
        // Only SIZE_LARGE_IMAGES is mapped, and the value comes back in pixels. It is boxed to
        // Integer so that null can mark an unknown dimension.
        switch (dim) {
            case SIZE_LARGE_IMAGES:
                size = res.getDimensionPixelSize(R.dimen.product_images_height);
                break;
            default:
                size = null;
                break;
        }
        return size;
    }

    @Override
    public String[] getStringArray(int id) {
        final String[] strs;
        // Only the two abbreviation arrays are mapped, so a string constant such as 1 returns null
        // here.
        switch (id) {
            case STR_ARRAY_MONTHS_ABBREVIATED:
                strs = res.getStringArray(R.array.months_abbreviated);
                break;
            case STR_ARRAY_WEEK_DAYS_ABBREVIATED:
                strs = res.getStringArray(R.array.weekdays_abbreviated);
                break;
            default:
                strs = null;
                break;
        }
        return strs;
    }

    @Override
    public String getAddressFormat(String countryCode) {
        // The literal is on the left of equals, so a null countryCode matches no branch and gets
        // the default format. "DE" gets the default format the same way.
        if ("CN".equals(countryCode)) {
            return res.getString(R.string.address_format_CN);
        } else if ("FR".equals(countryCode)) {
            return res.getString(R.string.address_format_FR);
        } else if ("JP".equals(countryCode)) {
            return res.getString(R.string.address_format_JP);
        } else {
            return res.getString(R.string.address_format_default);
        }
    }

}
