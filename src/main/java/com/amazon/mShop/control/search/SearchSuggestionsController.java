/*
 * Fetches up to ten query suggestions and hands them to a subscriber on the platform's invokeLater
 * queue. Each getSearchSuggestions call reuses the same request object, cancels the running call
 * and registers the new one. The completion callback delivers results only if its call is still
 * the running one.
 */
package com.amazon.mShop.control.search;

import com.amazon.mShop.control.BaseController;
import com.amazon.mShop.control.GenericSubscriber;
import com.amazon.mShop.platform.Platform;
import com.amazon.rio.j2me.client.services.ServiceCall;
import com.amazon.rio.j2me.client.services.mShop.SearchSuggestionsRequest;
import com.amazon.rio.j2me.client.services.mShop.SearchSuggestionsResponse;
import com.amazon.rio.j2me.client.services.mShop.SearchSuggestionsResponseListener;

public class SearchSuggestionsController extends BaseController implements SearchSuggestionsResponseListener {
    private final SearchSuggestionsSubscriber subscriber;
    private SearchSuggestionsRequest ssRequest;

    public SearchSuggestionsController(final SearchSuggestionsSubscriber subscriber) {
        this.subscriber = subscriber;
        this.ssRequest = new SearchSuggestionsRequest();
        this.ssRequest.setMaxSuggestions(10);
    }

    public void getSearchSuggestions(final String query) {
        this.ssRequest.setQuery(query);
        // The old call is cancelled only after the shared request holds the new query, and before
        // the new call is started and registered.
        this.cancel();
        
        final Platform platform = Platform.Factory.getInstance();
        this.serviceCallStarted(platform.getMShopService().searchSuggestions(this.ssRequest, this), null);
    }

    protected GenericSubscriber getSubscriber() {
        return this.subscriber;
    }

    public void completed(final SearchSuggestionsResponse value, final ServiceCall sc) {
        Platform.Factory.getInstance().invokeLater(new Runnable() {
            public void run() {
                // Responses from a call that has since been replaced are dropped here, on the
                // invokeLater queue.
                if (SearchSuggestionsController.this.isRunningServiceCall(sc)) {
                    SearchSuggestionsController.this.serviceCallCompleted();
                    SearchSuggestionsController.this.subscriber.onSearchSuggestionsReceived(value.getSuggestions());
                }
            }
        });
    }
}
