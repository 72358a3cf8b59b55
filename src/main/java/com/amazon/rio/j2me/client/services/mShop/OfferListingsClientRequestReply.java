/*
 * Sends an offer-listings request and streams the reply to an OfferListingsResponseListener part
 * by part. produceRequestData encodes the request with OfferListingsRequestDefaultEncoder.
 * consumeReply either passes a decoded ApplicationException to callback.error or runs
 * OfferListingsResponseDefaultDecoder with this object as its listener. The decoder then calls
 * aboutToReceiveArrayOfSize and receivedObject, which turn field paths into typed callbacks, and
 * an empty path ends the call.
 */
package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.codec.Decoder;
import com.amazon.rio.j2me.client.codec.DefaultDecoder;
import com.amazon.rio.j2me.client.codec.Encoder;
import com.amazon.rio.j2me.client.codec.OfferListingsRequestDefaultEncoder;
import com.amazon.rio.j2me.client.codec.OfferListingsResponseDefaultDecoder;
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

public class OfferListingsClientRequestReply extends BaseClientRequestReply implements StreamedResponseListener {

    private final OfferListingsRequest request;
    private final OfferListingsResponseListener callback;
    
    public OfferListingsClientRequestReply(final ServiceCallImpl serviceCall, final OfferListingsRequest request, final OfferListingsResponseListener callback) {
        super(serviceCall);
        this.request = request;
        this.callback = callback;
    }

    protected ResponseListener getCallback() {
        return callback;
    }

	public void produceRequestData(final OutputStream os, final ServiceCall sc)
			throws IOException {
        // Ties sc to serviceCall before encoding, because every listener callback in this class is
        // given serviceCall.
        serviceCall.setUnderlyingCall(sc);
        
        final DataOutputStream stream;
        // Reuses a DataOutputStream as is and wraps any other stream, so the encoder always writes
        // to a DataOutputStream.
        if (os instanceof DataOutputStream) {
            stream = (DataOutputStream) os;
        }
        else {
            stream = new DataOutputStream(os);
        }
        
        final Encoder encoder = new OfferListingsRequestDefaultEncoder();
        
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
	        
	        if (DefaultDecoder.isErrorResponse(dis)) {
	            final ApplicationException e = DefaultDecoder.decodeApplicationException(dis);
	            callback.error(e, serviceCall);
	        }
	        else {
	            // streamed: the decoder reports each part back to this listener
	            final Decoder decoder = new OfferListingsResponseDefaultDecoder();
	            decoder.decode(dis, this);
	        }
	}

	/**
	 * The path is dropped and only the size is forwarded, so the listener cannot tell which array
	 * is starting; in this record only field 1 yields indexed elements.
	 */
	public void aboutToReceiveArrayOfSize(int size, int[] path) {
		this.callback.aboutToReceiveArrayOfSize(size, serviceCall);
	}

	/**
	 * path[0] is the field number and path[1], when present, the array index. For example, {0}
	 * delivers the status, {1, 3} the offer listing at index 3, {} finishes the call, and {5}
	 * throws.
	 */
	public void receivedObject(Object data, int[] path) {
		if (path.length < 1) {
            // we are done - object path is empty
            serviceCall.allDataReceived();
            callback.completed(serviceCall);
        }
        else {
            switch (path[0]) {
        case 0: // field 'primeOneClickStatus'
            this.callback.receivedPrimeOneClickStatus(
                    (com.amazon.rio.j2me.client.services.mShop.PrimeOneClickStatus)data, serviceCall);
            break;
        case 1: // field 'offerListings'
            // only array elements carry an index
            if (path.length > 1) {
                // path[1] becomes the element index passed to the listener; a path of just {1}
                // delivers nothing.
                this.callback.receivedOfferListing(
                        (com.amazon.rio.j2me.client.services.mShop.OfferListing)data, path[1], serviceCall);
            }
            break;
        default:
            // Any other field number throws an unchecked exception instead of being skipped.
            throw new RuntimeException("Unexpected field number " + path[0] + " for record of Rio type 'Offer_Listings_Response'");
            }
        }
	}

}
