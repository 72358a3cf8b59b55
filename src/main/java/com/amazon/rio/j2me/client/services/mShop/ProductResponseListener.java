package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.services.ResponseListener;
import com.amazon.rio.j2me.client.services.ServiceCall;

/**
 * Receives the product reply piece by piece, in field order. Absent optional fields get no call.
 * completed carries no data and comes last, only after allDataReceived, and never after an error.
 */
public interface ProductResponseListener extends ResponseListener {

    void aboutToReceiveArrayOfSize(int size, ServiceCall sc);

    void receivedPrimeOneClickStatus(PrimeOneClickStatus value, ServiceCall sc);

    void receivedBasicProductInfo(BasicProductInfo value, ServiceCall sc);

    void receivedSavings(Savings value, ServiceCall sc);

    void receivedBasicOfferListing(BasicOfferListing value, ServiceCall sc);

    void receivedPrimeOneClickShippingOffers(PrimeOneClickShippingOffers value, ServiceCall sc);

    void receivedExtraProductInfo(ExtraProductInfo value, ServiceCall sc);

    void receivedImage(byte[] value, ServiceCall sc);

    /**
     * index is the element index taken from the decode path, as in the other array callbacks.
     */
    void receivedMultiImage(MultiImage value, int index, ServiceCall sc);

    void receivedDimension(Dimension value, int index, ServiceCall sc);

    void receivedVariationProductInfo(VariationProductInfo value, int index, ServiceCall sc);

    void receivedVisualBucket(VisualBucket value, int index, ServiceCall sc);

    void receivedWebLink(WebLink value, int index, ServiceCall sc);

    void receivedWebLink(WebLink value, ServiceCall sc);

    /**
     * The single string that ends the reply.
     */
    void receivedString(String value, ServiceCall sc);

    void completed(ServiceCall sc);
}
