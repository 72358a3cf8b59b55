/*
 * Runs a paged keyword search against the mShop service and feeds each page into the paged-listing
 * logic of its superclass. One SearchRequest is kept and changed in place. The query and category
 * filter come from the QueryProvider at construction or from refine(), and startPageRequest sets
 * the page number before each call. Service callbacks pass counts, results and images to the
 * superclass, and they collect category refinements and the query descriptor for later requests.
 */
package com.amazon.mShop.control.search;

import com.amazon.mShop.control.PagedListingBrowser;
import com.amazon.mShop.control.ServiceController;
import com.amazon.mShop.control.item.ClickStreamStep;
import com.amazon.mShop.control.item.ClickStreamTag;
import com.amazon.mShop.util.Util;
import com.amazon.rio.j2me.client.services.ServiceCall;
import com.amazon.rio.j2me.client.services.mShop.CategoryResult;
import com.amazon.rio.j2me.client.services.mShop.QueryDescriptor;
import com.amazon.rio.j2me.client.services.mShop.SearchRequest;
import com.amazon.rio.j2me.client.services.mShop.SearchResponseListener;
import com.amazon.rio.j2me.client.services.mShop.SearchResult;
import com.amazon.rio.j2me.client.services.mShop.SearchResultsCounts;

import java.util.Vector;

public class SearchResultsBrowser extends PagedListingBrowser implements SearchResponseListener, ClickStreamStep {

    /**
     * CategoryResult objects received with the first page; refine() empties it before a new first
     * page is fetched.
     */
    protected final Vector refinements = new Vector();

    /**
     * Stays at Integer.MAX_VALUE until the service reports counts, and is reset to it on every new
     * first-page request.
     */
    protected int totalCount = Integer.MAX_VALUE;

    protected final SearchRequest request;

    /**
     * Upper limit on the available count handed to the superclass; see receivedCounts.
     */
    protected int maximumAvailableCount;

    /**
     * Trims the query and returns null when nothing is left, e.g. "  tv " gives "tv" and "   "
     * gives null.
     */
    public static String validateQuery(final String query) {
        if (query != null) {
            final String s = query.trim();
            if (!Util.isEmpty(s)) {
                return s;
            }
        }
        return null;
    }

    public SearchResultsBrowser(final int pageSize, final int nextPageTriggerCount, final int maximumAvailableCount,
	    final int imageSize, final QueryProvider queryProvider) {
	super(pageSize, nextPageTriggerCount);
	this.maximumAvailableCount = maximumAvailableCount;

	this.request = new SearchRequest();
	this.request.setSize(pageSize);
	this.request.setMaxImageDimension(imageSize);
	this.request.setQuery(queryProvider.getQuery());
	this.setCategoryResult(queryProvider.getCategoryResult());
    }

    protected void setCategoryResult(final CategoryResult categoryResult) {
	if (categoryResult != null) {
	    final Vector categoryResults = new Vector(1);
	    // The filter is encoded as parent, colon, category, e.g. parent P and category C give
	    // "P:C".
	    categoryResults.addElement(categoryResult.getParent() + ":" + categoryResult.getCategory());
	    this.request.setCategoryRefinements(categoryResults);
	} else {
	    this.request.setCategoryRefinements(null);
	}
    }

    public int getTotalCount() {
	return this.totalCount;
    }

    public boolean hasCategoryResult() {
	return this.request.getCategoryRefinements() != null;
    }

    /**
     * Copies the list under its lock and drops entries whose parent is null. It returns null when
     * nothing was received, but an empty Vector if every entry lacked a parent.
     */
    public Vector getRefinements() {
	final Vector v;
	synchronized (this.refinements) {
	    final int size = this.refinements.size();

	    if (size == 0) {
		v = null;
	    } else {
		v = new Vector(size);

		for (int i = 0; i < size; i++) {
		    final CategoryResult categoryResult = (CategoryResult) this.refinements.elementAt(i);
		    if (categoryResult.getParent() != null) {
			v.addElement(categoryResult);
		    }
		}
	    }
	}

	return v;
    }

    public String getQuery() {
	return this.request.getQuery();
    }

    public boolean refine(final String newQuery, final CategoryResult categoryResult) {
	this.request.setQuery(newQuery);
	this.setCategoryResult(categoryResult);
	this.refinements.removeAllElements();

	return this.startFirstPageRequest(Integer.MAX_VALUE, null);
    }

    public boolean startFirstPageRequest(final int availableCount, final Vector firstPage) {
	this.totalCount = Integer.MAX_VALUE;

	// The firstPage argument is not passed on; the superclass always receives null here.
	return super.startFirstPageRequest(availableCount, null);
    }

    protected ServiceCall startPageRequest(final int pageIndex) {
	// Pages are one-based in the request, so page index 0 is sent as page 1, and only that first
	// call asks for refinements.
	this.request.setPage(pageIndex + 1);
	this.request.setReturnRefinements(pageIndex == 0);

	return ServiceController.getMShopService().search(this.request, this);
    }

    public void receivedCounts(final SearchResultsCounts value, final ServiceCall sc) {
	this.totalCount = value.getTotalCount();
	// The available count is capped, e.g. a cap of 50 with 200 available passes 50, while
	// totalCount keeps the service's full figure.
	this.availableCountReceived(Math.min(this.maximumAvailableCount, value.getAvailableCount()), sc);
    }

    public void receivedSearchResult(final SearchResult value, final int index, final ServiceCall sc) {
	this.objectReceived(value, index, sc);
    }

    public void receivedImage(final byte[] value, final int index, final ServiceCall sc) {
	this.imageReceived(value, index, sc);
    }

    public void receivedCategoryResult(final CategoryResult value, final int index, final ServiceCall sc) {
	this.refinements.addElement(value);
    }

    public void receivedQueryDescriptor(final QueryDescriptor value, final ServiceCall sc) {
	// Stored on the shared request so later page calls send it back.
	this.request.setQueryDescriptor(value);
    }

    public ClickStreamTag getClickStreamTag() {
	return ClickStreamTag.ORIGIN_SEARCH;
    }
}
