package com.amazon.mShop.student.sellyourstuff;

import com.amazon.mShop.control.ServiceController;
import com.amazon.mShop.control.search.QueryProvider;
import com.amazon.mShop.control.search.SearchResultsBrowser;
import com.amazon.rio.j2me.client.services.ServiceCall;
import com.amazon.rio.j2me.client.services.mShop.TradeInSearchResponseListener;

import java.util.Collection;

/**
 *   Specialization of SearchResultsBrowser that runs a trade-in search unless category
 * refinements are set.
 * 
 */
public class TradeInSearchResultsBrowser extends SearchResultsBrowser implements TradeInSearchResponseListener {
    
    /**
     * Constructor
     * 
     * @param maxCountPerFetch
     * @param pageTriggerLocation
     * @param maximumAvailableCount
     * @param maxImageSize
     * @param queryProvider
     */
    public TradeInSearchResultsBrowser(final int maxCountPerFetch, final int pageTriggerLocation,
            final int maximumAvailableCount, final int maxImageSize, final QueryProvider queryProvider) {
        super(maxCountPerFetch, pageTriggerLocation, maximumAvailableCount, maxImageSize, queryProvider);
    }

    /* (non-Javadoc)
     * @see com.amazon.mShop.control.search.SearchResultsBrowser#startPageRequest(int)
     */
    protected ServiceCall startPageRequest(int pageIndex) {
        // pageIndex is zero-based and the service page is one-based: index 0 requests page 1.
        request.setPage(pageIndex + 1);

        ServiceCall retServiceCall = null;
        // The shared request is changed on every page, so the service choice follows the current
        // category refinements.
        Collection<Object> catRefinements = request.getCategoryRefinements();
        // If catRefinements is non empty then we want a regular search without refinements
        // If catRefinements is null or empty then we want a tradeInSearch returning refinements
        if (catRefinements != null && !catRefinements.isEmpty()) {
            request.setReturnRefinements(false);
            retServiceCall = (ServiceController.getMShopService().search(request, this));
        } else {
            request.setReturnRefinements(true);
            // This path asks for refinements so that TradeInSearchResultsView can fill its refine
            // spinner.
            retServiceCall = (ServiceController.getMShopService().tradeInSearch(request, this));
        }
        return retServiceCall;
    }
}
