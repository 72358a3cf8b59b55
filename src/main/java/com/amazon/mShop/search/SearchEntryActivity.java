package com.amazon.mShop.search;

import android.app.SearchManager;
import android.app.SearchManager.OnCancelListener;
import android.app.SearchManager.OnDismissListener;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;

import com.amazon.mShop.android.AmazonActivity;
import com.amazon.mShop.android.R;
import com.amazon.mShop.android.util.UIUtils;
import com.amazon.mShop.util.Util;

/**
 * This class opens the search dialog, with barcode entry enabled, and finishes
 * once the dialog is dismissed or cancelled.
 */
public class SearchEntryActivity extends AmazonActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Must run before any content is set on the window.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        LinearLayout frame = new LinearLayout(this);
        // -1 is MATCH_PARENT for both width and height.
        frame.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        frame.setBackgroundColor(Color.WHITE);
                
        // Centered placeholder image shown behind the search dialog.
        ImageView smile = new ImageView(this);
        smile.setImageResource(R.drawable.gray_a_smile);
        smile.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        smile.setScaleType(ScaleType.CENTER);
        frame.addView(smile);
                
        pushView(frame);
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        
        // Use the query passed in, or fall back to the previous search term.
        Intent intent = getIntent();
        String query = intent.getStringExtra("Query");
        if (Util.isEmpty(query)) {
            query = SearchActivity.getPreviousSearchTerm();
        }
        // Defaults to true, so the prefilled query is selected and typing replaces it.
        boolean selectQuery = intent.getBooleanExtra("selectInitialQuery", true);
        
        // Set before startSearch so the dialog that opens now offers barcode entry.
        SearchActivity.setShouldShowBarcodeEntry(true);                
        UIUtils.showSoftKeyboard(getCurrentView());
        // Called from onResume, so the dialog opens again each time this activity returns to the
        // front. It passes no app search data and does not use global search.
        startSearch(query, selectQuery, null, false);        
        
        // When the search dialog is dismissed or cancelled, finish this activity so that it
        // disappears.
        SearchManager searchManager = (SearchManager)getSystemService(Context.SEARCH_SERVICE);        
        // These listeners are set again on every resume. Each call replaces the previous listener.
        searchManager.setOnCancelListener(new OnCancelListener() {
            public void onCancel() {
                finish(); } });
        searchManager.setOnDismissListener(new OnDismissListener() {            
            public void onDismiss() {
                finish(); } });
    }
    
}
