/*
 * Drives search through SearchActivity with intents like the ones the app sends, then checks what
 * the results views show. It covers a text query with paging, opening a product and going back to
 * the results, narrowing by department, a query with no match, and a barcode scan and a photo
 * search whose input comes back as an activity result. It also covers the suggestions provider
 * answering prefixes. Most checks poll with waitFor until counts or loading settle, then read
 * titles and status text straight from the row views that the adapters bind.
 */
package com.amazon.mShop.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.amazon.mShop.android.R;
import com.amazon.mShop.android.ShopTestCase;
import com.amazon.mShop.details.ProductDetailsView;
import com.amazon.mShop.home.HomeActivity;
import com.amazon.mShop.search.image.MShopSnapItSearchResultsView;
import com.amazon.rio.j2me.client.services.mShop.SearchResult;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Search as the app joins it: SearchActivity's intents, its results views and the suggestions
 * provider, against the shop stand-in.
 */
public class SearchTest extends ShopTestCase {

    @Test
    public void searchIntentShowsResultsAndScrollingAsksForTheNextPage() throws Exception {
        // The app starts at home, which installs its navigation.
        Robolectric.buildActivity(HomeActivity.class).setup();
        // A query with no words matches the whole catalog: 20 products, pages of 8.
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class,
                new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, " * ")).setup();
        SearchActivity activity = controller.get();
        final SearchResultsView view = (SearchResultsView) activity.getCurrentView();
        // The query is trimmed to *, which both the title and the remembered search term show; the
        // first page holds 8 of the 20 results, so received is 8 and available is 20.
        waitFor(() -> view.getBrowser().getReceivedCount() == 8 && view.getBrowser().getAvailableCount() == 20);
        assertEquals("Results for \"*\"", view.getTitle());
        assertEquals("*", SearchActivity.getPreviousSearchTerm());
        assertEquals("1. The Quiet Garden", rowTitle(view, 0));

        // Showing the row before last asks for the second page.
        rowTitle(view, 6);
        waitFor(() -> view.getBrowser().getReceivedCount() == 16);

        // A row opens its product's page.
        view.performItemClick(null, view.getHeaderViewsCount() + 1, 1);
        final ProductDetailsView page = (ProductDetailsView) activity.getCurrentView();
        waitFor(() -> "River of Night".equals(((TextView) page.findViewById(R.id.item_title)).getText().toString()));

        // The menu's intent, with no query, goes back to the results.
        assertTrue(SearchActivity.hasSearchResults());
        // An intent with no query extra keeps the results view that already exists instead of
        // searching again; destroying the activity then makes hasSearchResults report false.
        controller.newIntent(new Intent(activity, SearchActivity.class));
        assertSame(view, activity.getCurrentView());
        controller.destroy();
        assertFalse(SearchActivity.hasSearchResults());
    }

    @Test
    public void pickingADepartmentNarrowsTheResults() throws Exception {
        // This intent has no action, only the query extra, and it still starts a search.
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class,
                new Intent().putExtra(SearchManager.QUERY, "garden")).setup().get();
        final SearchResultsView view = (SearchResultsView) activity.getCurrentView();
        waitFor(() -> view.getBrowser().getReceivedCount() == 4 && !isLoading(view));
        Spinner departments = (Spinner) view.findViewById(R.id.search_results_refine_spinner);
        // Index 0 is All departments and the later entries name a department with its result
        // count, as Toys (1) at index 4 shows.
        assertEquals(5, departments.getCount());
        assertEquals("All departments", ((TextView) departments.getAdapter().getView(0, null, departments)).getText().toString());
        assertEquals("Toys (1)", ((TextView) departments.getAdapter().getView(4, null, departments)).getText().toString());

        // The window gives the list the focus, which Robolectric leaves to the test; the title
        // follows the refined search.
        shadowOf(activity).setCurrentFocus(view);
        // Selecting index 4 runs the search again, narrowed to that department; once
        // hasCategoryResult holds and loading is off, the test expects one row and the
        // end-of-results status.
        departments.setSelection(4);
        waitFor(() -> view.getBrowser().hasCategoryResult() && !isLoading(view));
        assertEquals("Results for \"garden\"", shadowOf(activity.getWindow()).getTitle());
        assertEquals(1, view.getBrowser().getReceivedCount());
        assertEquals("1. Wooden Garden Blocks", rowTitle(view, 0));
        assertEquals("End of the top 1 results for \"garden\".", status(view));
    }

    @Test
    public void aQueryThatMatchesNothingShowsTheNoMatchFooter() throws Exception {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class,
                new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "zebra")).setup().get();
        final SearchResultsView view = (SearchResultsView) activity.getCurrentView();
        // With nothing found, the count stays 0 and the status line carries the no-match message
        // that names the query.
        waitFor(() -> !isLoading(view));
        assertEquals(0, view.getBrowser().getReceivedCount());
        assertEquals("Your search \"zebra\" did not match any products.", status(view));
    }

    @Test
    public void suggestionsProviderAnswersPrefixesAfterTheEntryRows() throws Exception {
        // The provider is registered under the authority that the query URI in suggestions uses,
        // so the content resolver can reach it.
        Robolectric.setupContentProvider(SearchSuggestionsProvider.class, "com.amazon.mShop.search.SearchSuggestionsProvider");
        // With the barcode entry off and no search entry activity set up yet, the answer holds
        // only a matching product title and then a matching search term.
        SearchActivity.setShouldShowBarcodeEntry(false);
        assertEquals("[Garden Weather Station, garden]", suggestions("gar").toString());

        // The search entry opens the dialog with the barcode and photo entries first.
        Robolectric.buildActivity(SearchEntryActivity.class).setup();
        assertEquals("[Scan a barcode, Search by photo, Night Songs, Night Light Projector, night]",
                suggestions("ni").toString());
    }

    @Test
    public void scannedBarcodeShowsItsProductAndAnUnknownOneNoMatch() throws Exception {
        // A VIEW intent whose URI is the barcode keyword makes the activity start a scan for a
        // result instead of searching at once.
        Intent scan = new Intent(Intent.ACTION_VIEW, Uri.parse(SearchActivity.BARCODE_SEARCH_QUERY_KEYWORD));
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class, scan).setup();
        SearchActivity activity = controller.get();
        // A one-element array lets the lambdas passed to waitFor read the current view, which is
        // replaced after each scan.
        final SearchResultsView[] view = { null };

        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(SearchActivity.ACTION_SCAN, request.getAction());
        // The scanned code comes back as an activity result in EXTRA_SCAN_RESULT, and the activity
        // then searches for it.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK,
                new Intent().putExtra(SearchActivity.EXTRA_SCAN_RESULT, "0800000004037"));
        view[0] = (SearchResultsView) activity.getCurrentView();
        waitFor(() -> !isLoading(view[0]));
        assertEquals(1, view[0].getBrowser().getReceivedCount());
        assertEquals("1. Star Puzzle 500", rowTitle(view[0], 0));

        // Sending the same scan intent again starts a new scan; an unknown code gives 0 results
        // and the no-match status naming that code.
        controller.newIntent(scan);
        request = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK,
                new Intent().putExtra(SearchActivity.EXTRA_SCAN_RESULT, "1234567890123"));
        view[0] = (SearchResultsView) activity.getCurrentView();
        waitFor(() -> !isLoading(view[0]));
        assertEquals(0, view[0].getBrowser().getReceivedCount());
        assertEquals("Your search \"1234567890123\" did not match any products.", status(view[0]));
    }

    @Test
    public void photoInAProductsColourListsThatProductFirst() throws Exception {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(SearchActivity.PHOTO_SEARCH_QUERY_KEYWORD))).setup().get();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        // A 40 by 30 bitmap filled with one colour is returned in the data extra, where a camera
        // thumbnail would come.
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        photo.eraseColor(0xFF0D1B2A); // Star Puzzle 500's colour
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("data", photo));

        final MShopSnapItSearchResultsView view = (MShopSnapItSearchResultsView) activity.getCurrentView();
        // More than one row means the photo's matches have arrived; position 0 must then be the
        // product whose ASIN is checked.
        waitFor(() -> view.getAdapter().getCount() > 1);
        assertEquals("B000000403", ((SearchResult) view.getItemAtPosition(0)).getBasicProduct().getAsin());
        assertEquals("Matches for your photo", view.getTitle());
    }

    private static List<String> suggestions(final String prefix) throws Exception {
        // The query runs on its own thread while waitFor polls until it is done, so the calling
        // thread stays free while the provider works; the selection's single placeholder receives
        // the prefix.
        Future<Cursor> query = Executors.newSingleThreadExecutor().submit(() -> RuntimeEnvironment.getApplication()
                .getContentResolver().query(Uri.parse("content://com.amazon.mShop.search.SearchSuggestionsProvider/"
                        + SearchManager.SUGGEST_URI_PATH_QUERY), null, " ?", new String[] { prefix }, null));
        waitFor(() -> query.isDone());
        List<String> texts = new ArrayList<String>();
        // try-with-resources closes the cursor; only SUGGEST_COLUMN_TEXT_1 of each row is kept, in
        // cursor order.
        try (Cursor cursor = query.get()) {
            while (cursor.moveToNext()) {
                texts.add(cursor.getString(cursor.getColumnIndexOrThrow(SearchManager.SUGGEST_COLUMN_TEXT_1)));
            }
        }
        return texts;
    }

    /**
     * The title of the row at index, bound as the list binds it when the row comes into view.
     */
    private static String rowTitle(ListView view, int index) {
        ListAdapter adapter = view.getAdapter();
        // Adapter positions count the list's headers, so index is shifted past them; a null
        // convert view makes the adapter bind a fresh row, and that bind is what starts the
        // next-page fetch in the first test.
        View row = adapter.getView(index + view.getHeaderViewsCount(), null, view);
        return ((TextView) row.findViewById(R.id.item_title)).getText().toString();
    }

    private static boolean isLoading(SearchResultsView view) {
        // Loading means only that the progress view is visible.
        return view.mProgress.getVisibility() == View.VISIBLE;
    }

    private static String status(SearchResultsView view) {
        // The status view must be visible, so a hidden status that still holds old text fails here
        // instead of being returned.
        assertEquals(View.VISIBLE, view.mStatus.getVisibility());
        return view.mStatus.getText().toString();
    }
}
