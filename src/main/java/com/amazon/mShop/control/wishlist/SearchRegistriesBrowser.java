package com.amazon.mShop.control.wishlist;

import com.amazon.mShop.control.PagedListingBrowser;
import com.amazon.mShop.control.ServiceController;
import com.amazon.rio.j2me.client.services.ServiceCall;
import com.amazon.rio.j2me.client.services.mShop.PersonResult;
import com.amazon.rio.j2me.client.services.mShop.SearchRegistriesRequest;
import com.amazon.rio.j2me.client.services.mShop.SearchRegistriesResponseListener;

/**
 * Pages registry search results and forwards each response callback to the matching
 * PagedListingBrowser hook.
 */
public class SearchRegistriesBrowser extends PagedListingBrowser implements SearchRegistriesResponseListener {

    public static final String BABY_REGISTRY = "baby";
    public static final String WEDDING_REGISTRY = "wedding";
    public static final String WISH_LIST = "wishlist";

    private String query;
    private String state;
    private String listType;
    private int imageSize;

    /**
     * Create a paged listing browser
     *
     * @param pageSize             the number of results per page
     * @param nextPageTriggerCount the next page trigger count
     */
    public SearchRegistriesBrowser(int pageSize, int nextPageTriggerCount, String query, String state, String listType, int imageSize) {
        super(pageSize, nextPageTriggerCount);
        this.query = query;
        this.state = state;
        this.listType = listType;
        this.imageSize = imageSize;
    }

    /**
     * Create a SearchRegistriesRequest for the given page and return it
     */
    @Override
    protected ServiceCall startPageRequest(int page) {
        // Build request object
        SearchRegistriesRequest srRequest = new SearchRegistriesRequest();
        srRequest.setQuery(query);
        srRequest.setState(state);
        srRequest.setListType(listType);
        // Pages are counted from 0 here and from 1 in the request, as in WishListBrowser.
        srRequest.setPage(page + 1);
        srRequest.setSize(pageSize);
        srRequest.setMaxImageDimension(imageSize);

        // Make service call
        ServiceCall sc = ServiceController.getMShopService().searchRegistries(srRequest, this);
        return sc;
    }

    @Override
    public void receivedImage(byte[] value, int index, ServiceCall sc) {
        imageReceived(value, index, sc);
    }

    /**
     * The matched-people flag is ignored. Only the total count and the person results drive
     * paging.
     */
    @Override
    public void receivedMatchedPeopleReturned(Boolean value, ServiceCall sc) {
        // not implemented
    }

    @Override
    public void receivedPersonResult(PersonResult value, int index, ServiceCall sc) {
        objectReceived(value, index, sc);
    }

    @Override
    public void receivedTotalCount(Integer value, ServiceCall sc) {
        availableCountReceived(value, sc);
    }

}
