package com.amazon.mShop.android;

/**
 * A view that names itself. AmazonActivity shows the title when the view comes on screen.
 */
public interface TitleProvider {
    /**
     * @return the title for the activity, or null to keep the current one
     */
    public String getTitle();
}
