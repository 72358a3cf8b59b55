package com.amazon.mShop.control.search;

import com.amazon.mShop.control.ServiceController;
import com.amazon.rio.j2me.client.services.ServiceCall;
import com.amazon.rio.j2me.client.services.mShop.BarcodeSearchRequest;
import com.amazon.rio.j2me.client.services.mShop.BarcodeSearchResponseListener;
import com.amazon.rio.j2me.client.services.mShop.SearchResult;

/**
 * Pages the results of a scanned barcode, the query, like those of a search: the first page comes
 * from the barcode search, with the product the barcode names first; later pages come from the
 * search, with the query descriptor the barcode search returned.
 */
public class BarcodeSearchResultsBrowser extends SearchResultsBrowser implements BarcodeSearchResponseListener {

    private final String barcodeType;

    /**
     * @param barcodeType the barcode's format, as the scanner names it; may be null
     */
    public BarcodeSearchResultsBrowser(final int pageSize, final int nextPageTriggerCount, final int maximumAvailableCount,
            final int imageSize, final QueryProvider queryProvider, final String barcodeType) {
        super(pageSize, nextPageTriggerCount, maximumAvailableCount, imageSize, queryProvider);
        this.barcodeType = barcodeType;
    }

    protected ServiceCall startPageRequest(final int pageIndex) {
        if (pageIndex > 0) {
            return super.startPageRequest(pageIndex);
        }
        final BarcodeSearchRequest barcodeRequest = new BarcodeSearchRequest();
        barcodeRequest.setBarcode(this.getQuery());
        barcodeRequest.setBarcodeType(this.barcodeType);
        barcodeRequest.setSize(this.request.getSize());
        barcodeRequest.setMaxImageDimension(this.request.getMaxImageDimension());
        return ServiceController.getMShopService().barcodeSearch(barcodeRequest, this);
    }

    public void receivedSearchResult(final SearchResult value, final ServiceCall sc) {
        this.objectReceived(value, 0, sc);
    }

    public void receivedImage(final byte[] value, final ServiceCall sc) {
        this.imageReceived(value, 0, sc);
    }

    public void receivedBoolean(final Boolean value, final ServiceCall sc) {
    }

    public void receivedString(final String value, final ServiceCall sc) {
    }
}
