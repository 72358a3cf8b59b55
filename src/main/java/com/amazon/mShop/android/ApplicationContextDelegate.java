package com.amazon.mShop.android;

import android.view.Menu;
import android.view.MenuItem;

import com.amazon.mShop.control.item.ProductController;

/**
 * The application's navigation, installed once with AmazonActivity.setGlobalNavigationController
 * and shared by every AmazonActivity: product pages, search and the options menu.
 */
public interface ApplicationContextDelegate {
    /**
     * Shows the details page of the product.
     */
    public boolean launchDetailsPage(AmazonActivity activity, ProductController productController);

    public void setPreviousSearchTerm(String term);

    public boolean onCreateOptionsMenu(Menu menu, AmazonActivity activity);

    public boolean onPrepareOptionsMenu(Menu menu, AmazonActivity activity);

    /**
     * @return true if the item was handled; false lets Android start the item's intent
     */
    public boolean onOptionsItemSelected(MenuItem item, AmazonActivity activity);

    public void pushRememberSettingsView(AmazonActivity activity);

    public boolean onSearchRequested(String query, boolean selectInitialQuery, AmazonActivity activity);
}
