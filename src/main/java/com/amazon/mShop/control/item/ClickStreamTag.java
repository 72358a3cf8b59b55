package com.amazon.mShop.control.item;

/**
 * Where in the application a product was found. The tags are sent to the server as the click
 * stream origin, and compared by identity.
 */
public final class ClickStreamTag {

    public static final ClickStreamTag ORIGIN_CART = new ClickStreamTag("cart");

    /**
     * The Gold Box deal of the day.
     */
    public static final ClickStreamTag ORIGIN_GBDOTD = new ClickStreamTag("gbdotd");

    public static final ClickStreamTag ORIGIN_SEARCH = new ClickStreamTag("search");

    public static final ClickStreamTag ORIGIN_WISHLIST = new ClickStreamTag("wishlist");

    public static final ClickStreamTag ORIGIN_REMEMBERS = new ClickStreamTag("remembers");

    /**
     * Also the type of a Remembers item found from a photo.
     */
    public static final ClickStreamTag ORIGIN_SNAP_TELL = new ClickStreamTag("snaptell");

    /**
     * Also the type of a Remembers item found from a barcode.
     */
    public static final ClickStreamTag ORIGIN_BARCODE = new ClickStreamTag("barcode");

    private final String tag;

    private ClickStreamTag(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
