/*
 * Shows the stores as a single-choice list with the current store's row checked. Tapping a row
 * makes that row's locale the application's current locale and closes the screen.
 */
package com.amazon.mShop.android.localeswitch;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.amazon.mShop.MShopActivity;
import com.amazon.mShop.android.R;
import com.amazon.mShop.platform.AppLocale;

import java.util.Arrays;

/**
 * The store switch: a list of the stores, the current one checked; picking one makes its locale
 * the application's.
 */
public class LocaleSwitchActivity extends MShopActivity implements AdapterView.OnItemClickListener {

    /**
     * Locale names from store_locales, in the same order as the store_names rows, so a list
     * position indexes its locale directly.
     */
    private String[] mLocales;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLocales = getResources().getStringArray(R.array.store_locales);
        ListView stores = new ListView(this);
        stores.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_single_choice,
                getResources().getStringArray(R.array.store_names)));
        stores.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // Checks the row whose locale equals the current locale name; indexOf gives -1 when that
        // name is not in store_locales.
        stores.setItemChecked(Arrays.asList(mLocales).indexOf(AppLocale.getInstance().getCurrentLocaleName()), true);
        stores.setOnItemClickListener(this);
        setRootView(stores);
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position i of the list is entry i of store_names, so it maps to entry i of mLocales.
        AppLocale.getInstance().setCurrentLocaleName(mLocales[position]);
        finish();
    }
}
