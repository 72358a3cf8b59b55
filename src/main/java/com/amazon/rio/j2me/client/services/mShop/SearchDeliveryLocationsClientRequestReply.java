/*
 * Sends a delivery-location search and delivers the whole reply in one callback rather than field
 * by field. produceRequestData binds the underlying call and encodes the
 * DeliveryLocationsSearchRequest; consumeReply then either reports an application error or decodes
 * an array of addresses into a Vector and passes it to completed.
 */
package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.codec.AddressDefaultDecoder;
import com.amazon.rio.j2me.client.codec.Decoder;
import com.amazon.rio.j2me.client.codec.DefaultDecoder;
import com.amazon.rio.j2me.client.codec.DeliveryLocationsSearchRequestDefaultEncoder;
import com.amazon.rio.j2me.client.codec.Encoder;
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
import java.util.Vector;

/**
 * Sends a DeliveryLocationsSearchRequest; the reply is an array of the matching delivery
 * locations, decoded element by element by AddressDefaultDecoder.
 */
public class SearchDeliveryLocationsClientRequestReply extends BaseClientRequestReply {

    private final DeliveryLocationsSearchRequest request;
    private final SearchDeliveryLocationsResponseListener callback;

    public SearchDeliveryLocationsClientRequestReply(
            ServiceCallImpl serviceCall,
            DeliveryLocationsSearchRequest request,
            SearchDeliveryLocationsResponseListener callback) {
        super(serviceCall);
        this.request = request;
        this.callback = callback;
    }


    protected ResponseListener getCallback() {
        return callback;
    }

    public void produceRequestData(OutputStream outputStream, ServiceCall serviceCall) throws IOException {
        // The parameter shadows the field of the same name, so the this qualifier is needed to
        // reach the wrapper that the callbacks receive.
        this.serviceCall.setUnderlyingCall(serviceCall);
        DataOutputStream encodingStream;
        // Reuse the stream when it already is a DataOutputStream, so no second wrapper is layered
        // over it.
        if (outputStream instanceof DataOutputStream) {
            encodingStream = (DataOutputStream) outputStream;
        } else {
            encodingStream = new DataOutputStream(outputStream);
        }
        Encoder requestRioEncoder = new DeliveryLocationsSearchRequestDefaultEncoder();
        requestRioEncoder.encode(request, encodingStream);
    }

    public void consumeReply(InputStream inputStream, ServiceCall serviceCall) throws IOException {
        super.consumeReply(inputStream, serviceCall);
        DataInputStream decodingStream;
        if (inputStream instanceof DataInputStream) {
            decodingStream = (DataInputStream) inputStream;
        } else {
            decodingStream = new DataInputStream(inputStream);
        }
        // On an error reply only error is called; allDataReceived and completed are both skipped.
        if (DefaultDecoder.isErrorResponse(decodingStream)) {
            ApplicationException appException = DefaultDecoder.decodeApplicationException(decodingStream);
            this.callback.error(appException, this.serviceCall);
        } else {
            final Decoder delivery_LocationsResponseDecoder =
                    DefaultDecoder.getArrayInstance(new AddressDefaultDecoder());
            Vector response = (Vector) delivery_LocationsResponseDecoder.decode(decodingStream, null);
            // The call is marked as fully received before the listener sees the result.
            this.serviceCall.allDataReceived();
            this.callback.completed(response, this.serviceCall);
        }
    }
}
