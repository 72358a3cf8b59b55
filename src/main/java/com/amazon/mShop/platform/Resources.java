package com.amazon.mShop.platform;

/**
 * A subset of fields and methods that the platform exposes for usage in the shared library.
 *
 */
public interface Resources {
    // strings
    int STR_NO_GIFT_WRAP = 0;
    int STR_EXPIRATION_DATE_ABBREVIATED = 1;
    /**
     * Value 2 is not assigned, so the string ids are not contiguous and a loop over 0 to 9 would
     * get null for 2.
     */
    int STR_INVALID_BILLING_ADDRESS = 3;
    int STR_CANNOT_SHIP_TO_ADDRESS = 4;
    int STR_PURCHASE_ERROR = 5;
    int STR_QUANTITY_UNAVAILABLE = 6;
    int STR_ADDRESS_NEEDS_CORRECTING = 7;
    int STR_INVALID_PAYMENT_PLAN = 8;
    /**
     * A new string id needs its own value and a matching case in AndroidResources.getString. A
     * repeated value will not compile there, and a missing case returns null.
     */
    int STR_NO_DELIVERY_TIME = 9;

    // string array
    int STR_ARRAY_MONTHS_ABBREVIATED = 13;
    /**
     * Each group is read by its own method, so values need only differ within a group. 11, 13 and
     * 14 also differ from the string ids, so an id passed to the wrong method gives null, not
     * another resource.
     */
    int STR_ARRAY_WEEK_DAYS_ABBREVIATED = 14;

    // dimension
    int SIZE_LARGE_IMAGES = 11;

    /**
     * Get an application resource by its identifier.
     *
     * @param id The identifier.  This value should be one of the constants defined
     *           in this class, such as {@link #STR_ADDRESS_NEEDS_CORRECTING}.
     * @return The corresponding resource, or null for an unknown identifier.
     */
    String getString(int id);

    /**
     * Get an application resource by its identifier.
     *
     * @param dim The identifier.  This value should be one of the constants defined
     *            in this class, such as {@link #SIZE_LARGE_IMAGES}.
     * @return The corresponding resource, or null for an unknown identifier.
     */
    Integer getDimensionPixelSize(int dim);

    /**
     * Get an application resource by its identifier.
     *
     * @param id The identifier.  This value should be one of the constants defined
     *           in this class, such as {@link #STR_ARRAY_MONTHS_ABBREVIATED}.
     * @return The corresponding resource, or null for an unknown identifier.
     */
    String[] getStringArray(int id);

    /**
     * Get the appropriate address format pattern for the given country.  Some countries have
     * their own format; all others share a default one.
     *
     * @param countryCode The country's ISO-3166 alpha-2 code.
     * @return A format pattern for the given country.
     */
    String getAddressFormat(String countryCode);
}
