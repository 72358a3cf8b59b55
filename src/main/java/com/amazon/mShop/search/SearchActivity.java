package com.amazon.mShop.search;

import android.app.SearchManager;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import com.amazon.mShop.android.AmazonActivity;
import com.amazon.mShop.android.R;
import com.amazon.mShop.control.search.BarcodeSearchResultsBrowser;
import com.amazon.mShop.control.search.SearchResultsBrowser;
import com.amazon.mShop.search.image.MShopSnapItSearchResultsView;
import com.amazon.mShop.student.sellyourstuff.TradeInSearchResultsView;

import java.io.ByteArrayOutputStream;

/**
 * The searchable activity. It shows the results of a search (ACTION_SEARCH from the search dialog,
 * or an explicit intent with the query in SearchManager.QUERY), of a scanned barcode and of a
 * photo (ACTION_VIEW with BARCODE_SEARCH_QUERY_KEYWORD or PHOTO_SEARCH_QUERY_KEYWORD as data). An
 * intent with no query shows the results it holds. It runs as a single task, so the menu's
 * intent reaches the instance that holds the results.
 */
public class SearchActivity extends AmazonActivity {

    /** The data of an intent that asks for a barcode scan */
    static final String BARCODE_SEARCH_QUERY_KEYWORD = "BARCODE_SEARCH_QUERY_KEYWORD";

    /** The data of an intent that asks for a photo */
    static final String PHOTO_SEARCH_QUERY_KEYWORD = "PHOTO_SEARCH_QUERY_KEYWORD";

    /** The scan is a barcode scanner app's work: its intent and the extras of its result */
    static final String ACTION_SCAN = "com.google.zxing.client.android.SCAN";
    static final String EXTRA_SCAN_RESULT = "SCAN_RESULT";
    static final String EXTRA_SCAN_RESULT_FORMAT = "SCAN_RESULT_FORMAT";

    /** Request codes of the scan and of the photo */
    static final int REQUEST_BARCODE_SCAN = 1;
    static final int REQUEST_PHOTO = 2;

    /** The JPEG quality of the photo sent */
    private static final int PHOTO_QUALITY = 90;

    private static String sPreviousSearchTerm;

    private static boolean sShouldDoTradeInSearch;

    /** Read by SearchSuggestionsProvider */
    static boolean sShouldShowBarcodeEntry;

    /** The activity that holds results, if any */
    private static SearchActivity sActivityWithResults;

    /**
     * @return the last query searched for, to prefill the next search
     */
    public static String getPreviousSearchTerm() {
        return sPreviousSearchTerm;
    }

    public static void setPreviousSearchTerm(String term) {
        sPreviousSearchTerm = term;
    }

    /**
     * @return whether a SearchActivity holds results to go back to
     */
    public static boolean hasSearchResults() {
        return sActivityWithResults != null;
    }

    /**
     * Whether the search dialog offers the barcode and photo entries.
     */
    public static void setShouldShowBarcodeEntry(boolean shouldShowBarcodeEntry) {
        sShouldShowBarcodeEntry = shouldShowBarcodeEntry;
    }

    /**
     * Whether searches show trade-in results (student build).
     */
    public static void setShouldDoTradeInSearch(boolean shouldDoTradeInSearch) {
        sShouldDoTradeInSearch = shouldDoTradeInSearch;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (sActivityWithResults == this) {
            sActivityWithResults = null;
        }
    }

    private void handleIntent(Intent intent) {
        String data = intent.getDataString();
        String query = SearchResultsBrowser.validateQuery(intent.getStringExtra(SearchManager.QUERY));
        if (Intent.ACTION_VIEW.equals(intent.getAction()) && BARCODE_SEARCH_QUERY_KEYWORD.equals(data)) {
            startForResult(new Intent(ACTION_SCAN), REQUEST_BARCODE_SCAN);
        } else if (Intent.ACTION_VIEW.equals(intent.getAction()) && PHOTO_SEARCH_QUERY_KEYWORD.equals(data)) {
            startForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_PHOTO);
        } else if (query != null) {
            setPreviousSearchTerm(query);
            showResults(newResultsView(query, sShouldDoTradeInSearch || intent.getBooleanExtra("TradeinSearch", false)));
        } else if (getCurrentView() != null) {
            popToRoot();
        } else {
            finish();
        }
    }

    /**
     * Finishes the activity unless it shows something, after the scan or the photo failed.
     */
    private void finishIfEmpty() {
        if (getCurrentView() == null) {
            finish();
        }
    }

    /**
     * @param tradeIn whether to show trade-in results (Sell your stuff's searches)
     */
    private View newResultsView(String query, boolean tradeIn) {
        return tradeIn ? new TradeInSearchResultsView(this, query, null) : new SearchResultsView(this, query, null);
    }

    private void showResults(View resultsView) {
        setRootView(resultsView);
        sActivityWithResults = this;
    }

    /**
     * Starts the scanner or the camera for its result. Without an app for it, the user is told.
     */
    private void startForResult(Intent intent, int requestCode) {
        try {
            startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, R.string.search_no_camera_app, Toast.LENGTH_LONG).show();
            finishIfEmpty();
        }
    }

    /**
     * Shows the results of the barcode scanned or of the photo taken. Backing out of either
     * leaves what is shown.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_BARCODE_SCAN && requestCode != REQUEST_PHOTO) {
            super.onActivityResult(requestCode, resultCode, data);
        } else if (resultCode != RESULT_OK || data == null) {
            finishIfEmpty();
        } else if (requestCode == REQUEST_BARCODE_SCAN) {
            showBarcodeResults(data.getStringExtra(EXTRA_SCAN_RESULT), data.getStringExtra(EXTRA_SCAN_RESULT_FORMAT));
        } else {
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, PHOTO_QUALITY, jpeg);
            MShopSnapItSearchResultsView resultsView = new MShopSnapItSearchResultsView(this);
            showResults(resultsView);
            resultsView.search(jpeg.toByteArray());
        }
    }

    private void showBarcodeResults(final String barcode, final String barcodeType) {
        showResults(new SearchResultsView(this, barcode, null) {
            @Override
            protected SearchResultsBrowser getSearchResultsBrowser() {
                Resources resources = getResources();
                return new BarcodeSearchResultsBrowser(PAGE_SIZE, TRIGGER_SIZE, MAXIMUM_SIZE,
                        resources.getDimensionPixelSize(R.dimen.item_row_height)
                                - resources.getDimensionPixelSize(R.dimen.padding), this, barcodeType);
            }
        });
    }
}
