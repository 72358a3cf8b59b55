/*
 * Fetches a product and passes the reply to a ProductResponseListener piece by piece.
 * produceRequestData encodes the ProductRequest. consumeReply checks for an error reply and
 * otherwise hands itself to ProductResponseDefaultDecoder, so decoding calls back into
 * aboutToReceiveArrayOfSize and receivedObject. receivedObject picks the listener method from the
 * first path entry, and array elements also carry their index. An empty path marks the end: only
 * then is the call marked fully received and completed called.
 */
package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.codec.Decoder;
import com.amazon.rio.j2me.client.codec.DefaultDecoder;
import com.amazon.rio.j2me.client.codec.Encoder;
import com.amazon.rio.j2me.client.codec.ProductRequestDefaultEncoder;
import com.amazon.rio.j2me.client.codec.ProductResponseDefaultDecoder;
import com.amazon.rio.j2me.client.codec.StreamedResponseListener;
import com.amazon.rio.j2me.client.rsc.ServiceCall;
import com.amazon.rio.j2me.client.services.ApplicationException;
import com.amazon.rio.j2me.client.services.BaseClientRequestReply;
import com.amazon.rio.j2me.client.services.ResponseListener;
import com.amazon.rio.j2me.client.services.ServiceCallImpl;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Streamed variant: the decoder calls back here for each array size and each decoded part of the
 * Product_Response record. These are passed on to the listener with serviceCall in place of the
 * path.
 */
public class ProductClientRequestReply extends BaseClientRequestReply implements StreamedResponseListener {

    /**
     * Encoded once in produceRequestData; callback then receives every streamed part and the final
     * completed.
     */
    private final ProductRequest request;
    private final ProductResponseListener callback;

    public ProductClientRequestReply(final ServiceCallImpl serviceCall, final ProductRequest request,
            final ProductResponseListener callback) {
        super(serviceCall);
        this.request = request;
        this.callback = callback;
    }

    protected ResponseListener getCallback() {
        return callback;
    }

    public void produceRequestData(final OutputStream os, final ServiceCall sc)
            throws IOException {
        // Links the inherited serviceCall to the transport call; every listener method below
        // receives serviceCall, not sc.
        serviceCall.setUnderlyingCall(sc);

        final DataOutputStream stream;
        if (os instanceof DataOutputStream) {
            stream = (DataOutputStream) os;
        }
        else {
            stream = new DataOutputStream(os);
        }

        final Encoder encoder = new ProductRequestDefaultEncoder();

        encoder.encode(request, stream);
    }

    public void consumeReply(final InputStream is, final ServiceCall sc)
            throws IOException {
        super.consumeReply(is, sc);

        final DataInputStream dis;
        if (is instanceof DataInputStream) {
            dis = (DataInputStream) is;
        }
        else {
            dis = new DataInputStream(is);
        }

        // On an error reply only error is called; neither allDataReceived nor completed runs for
        // this call here.
        if (DefaultDecoder.isErrorResponse(dis)) {
            final ApplicationException e = DefaultDecoder.decodeApplicationException(dis);
            callback.error(e, serviceCall);
        }
        else {
            // streamed: the decoder reports each part back to this listener
            final Decoder decoder = new ProductResponseDefaultDecoder();
            // Nothing is returned here. completed is reached through receivedObject when the
            // decoder reports the empty path.
            decoder.decode(dis, this);
        }
    }

    /**
     * The size is forwarded with serviceCall, but path is dropped, so the listener is not told
     * which array the size belongs to.
     */
    public void aboutToReceiveArrayOfSize(int size, int[] path) {
        this.callback.aboutToReceiveArrayOfSize(size, serviceCall);
    }

    public void receivedObject(Object data, int[] path) {
        // An empty path, as in {}, ends the record: allDataReceived runs first, then completed is
        // called with no data.
        if (path.length < 1) {
            // we are done - object path is empty
            serviceCall.allDataReceived();
            callback.completed(serviceCall);
        }
        else {
            // path[0] is the field number within the response record, from 0 for
            // the PrimeOneClickStatus to 13 for the final string.
            switch (path[0]) {
                // Each case casts data to the type of its field. A mismatch between the decoder
                // and this table would show up as a ClassCastException.
                case 0: // PrimeOneClickStatus
                    this.callback.receivedPrimeOneClickStatus(
                            (PrimeOneClickStatus) data, serviceCall);
                    break;
                case 1: // BasicProductInfo
                    this.callback.receivedBasicProductInfo((BasicProductInfo) data, serviceCall);
                    break;
                case 2: // Savings
                    this.callback.receivedSavings((Savings) data, serviceCall);
                    break;
                case 3: // BasicOfferListing
                    this.callback.receivedBasicOfferListing((BasicOfferListing) data, serviceCall);
                    break;
                case 4: // PrimeOneClickShippingOffers
                    this.callback.receivedPrimeOneClickShippingOffers(
                            (PrimeOneClickShippingOffers) data, serviceCall);
                    break;
                case 5: // ExtraProductInfo
                    this.callback.receivedExtraProductInfo((ExtraProductInfo) data, serviceCall);
                    break;
                case 6: // octet array
                    this.callback.receivedImage((byte[]) data, serviceCall);
                    break;
                case 7: // array of MultiImage
                    // only array elements carry an index; a bare {7} to {11} is ignored
                    if (path.length > 1) {
                        // For path {7, 2}, data is the MultiImage at index 2, and path[1] = 2 is
                        // passed on as its position.
                        this.callback.receivedMultiImage((MultiImage) data, path[1], serviceCall);
                    }
                    break;
                case 8: // array of Dimension
                    if (path.length > 1) {
                        this.callback.receivedDimension((Dimension) data, path[1], serviceCall);
                    }
                    break;
                case 9: // array of VariationProductInfo
                    if (path.length > 1) {
                        this.callback.receivedVariationProductInfo(
                                (VariationProductInfo) data, path[1], serviceCall);
                    }
                    break;
                case 10: // array of VisualBucket
                    if (path.length > 1) {
                        this.callback.receivedVisualBucket(
                                (VisualBucket) data, path[1], serviceCall);
                    }
                    break;
                case 11: // array of WebLink
                    if (path.length > 1) {
                        this.callback.receivedWebLink((WebLink) data, path[1], serviceCall);
                    }
                    break;
                case 12: // a single WebLink
                    // Field 12 uses the receivedWebLink overload without an index, unlike the
                    // array elements of field 11.
                    this.callback.receivedWebLink((WebLink) data, serviceCall);
                    break;
                case 13: // String
                    this.callback.receivedString((String) data, serviceCall);
                    break;
                default:
                    // Any field number outside 0 to 13, such as path {14}, is rejected with an
                    // unchecked exception naming that number.
                    throw new RuntimeException("Unexpected field number " + path[0]
                            + " for record of Rio type 'Product_Response'");
            }
        }
    }

}
