package com.amazon.mShop.control.item;

/**
 * A place in the application products are found from.
 */
public interface ClickStreamStep {
    public ClickStreamTag getClickStreamTag();
}
