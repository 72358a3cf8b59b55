package com.amazon.mShop.search;

import android.app.SearchManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.BaseColumns;

import com.amazon.mShop.android.R;
import com.amazon.mShop.control.search.SearchResultsBrowser;
import com.amazon.mShop.control.search.SearchSuggestionsController;
import com.amazon.mShop.control.search.SearchSuggestionsSubscriber;
import com.amazon.mShop.platform.Platform;
import com.amazon.rio.j2me.client.services.ServiceCall;

import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Answers the search dialog's suggestion queries (see res/xml/searchable.xml): the shop's
 * suggestions for the typed text, through SearchSuggestionsController; when the search entry asks
 * for it (SearchActivity.setShouldShowBarcodeEntry), the barcode and photo entries come first.
 * The dialog queries off the UI thread, so a query waits there for the suggestions.
 */
public class SearchSuggestionsProvider extends ContentProvider {

    /** How long a query waits for the suggestions */
    private static final long TIMEOUT_SECONDS = 10;

    private static final String[] COLUMNS = { BaseColumns._ID, SearchManager.SUGGEST_COLUMN_TEXT_1,
            SearchManager.SUGGEST_COLUMN_QUERY, SearchManager.SUGGEST_COLUMN_INTENT_ACTION,
            SearchManager.SUGGEST_COLUMN_INTENT_DATA };

    @Override
    public boolean onCreate() {
        return true;
    }

    /**
     * @param selectionArgs the typed text, as its only element
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(COLUMNS);
        if (SearchActivity.sShouldShowBarcodeEntry) {
            cursor.addRow(new Object[] { 0, getContext().getString(R.string.search_barcode_entry), null,
                    Intent.ACTION_VIEW, SearchActivity.BARCODE_SEARCH_QUERY_KEYWORD });
            cursor.addRow(new Object[] { 1, getContext().getString(R.string.search_photo_entry), null,
                    Intent.ACTION_VIEW, SearchActivity.PHOTO_SEARCH_QUERY_KEYWORD });
        }
        String query = selectionArgs == null ? null : SearchResultsBrowser.validateQuery(selectionArgs[0]);
        Vector suggestions = query == null ? null : getSuggestions(query);
        for (int i = 0; suggestions != null && i < suggestions.size(); i++) {
            cursor.addRow(new Object[] { cursor.getCount(), suggestions.elementAt(i), suggestions.elementAt(i), null, null });
        }
        return cursor;
    }

    /**
     * Asks for the suggestions on the UI thread, where controllers run, and waits for them.
     *
     * @return the suggestions; null after an error or the timeout
     */
    private static Vector getSuggestions(final String query) {
        final Vector[] suggestions = { null };
        final CountDownLatch done = new CountDownLatch(1);
        Platform.Factory.getInstance().invokeLater(new Runnable() {
            public void run() {
                new SearchSuggestionsController(new SearchSuggestionsSubscriber() {
                    public void onSearchSuggestionsReceived(Vector received) {
                        suggestions[0] = received;
                        done.countDown();
                    }

                    public void onError(Exception e, ServiceCall sc) {
                        done.countDown();
                    }
                }).getSearchSuggestions(query);
            }
        });
        try {
            done.await(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return suggestions[0];
    }

    @Override
    public String getType(Uri uri) {
        return SearchManager.SUGGEST_MIME_TYPE;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }
}
