/*
 * Runs the one-click disable call: produceRequestData links this handler to the transport call and
 * writes the Null request, then consumeReply reads either an application error or a Null reply and
 * reports it to the listener. Both directions use the given stream directly when it is already a
 * data stream and wrap it otherwise.
 */
package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.codec.Decoder;
import com.amazon.rio.j2me.client.codec.DefaultDecoder;
import com.amazon.rio.j2me.client.codec.Encoder;
import com.amazon.rio.j2me.client.codec.NullDefaultDecoder;
import com.amazon.rio.j2me.client.codec.NullDefaultEncoder;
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
 * Sends a Null request and receives a Null reply, as for the other setting changes.
 */
public class DisableOneClickClientRequestReply extends BaseClientRequestReply {

    /**
     * Request payload; it carries no data but is still written through the Null encoder.
     */
    private final Null request;
    private final DisableOneClickResponseListener callback;

    public DisableOneClickClientRequestReply(
            ServiceCallImpl serviceCall,
            Null request,
            DisableOneClickResponseListener callback) {
        super(serviceCall);
        this.request = request;
        this.callback = callback;
    }


    /**
     * Returns the listener typed as the general ResponseListener.
     */
    protected ResponseListener getCallback() {
        return callback;
    }

    public void produceRequestData(OutputStream outputStream, ServiceCall serviceCall) throws IOException {
        // The field is the ServiceCallImpl given at construction and the parameter is the
        // transport's call; this links the two before any data is written.
        this.serviceCall.setUnderlyingCall(serviceCall);
        DataOutputStream encodingStream;
        if (outputStream instanceof DataOutputStream) {
            encodingStream = (DataOutputStream) outputStream;
        } else {
            encodingStream = new DataOutputStream(outputStream);
        }
        Encoder requestRioEncoder = new NullDefaultEncoder();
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
        // On the error branch allDataReceived is not called and completed does not run; only error
        // reaches the listener.
        if (DefaultDecoder.isErrorResponse(decodingStream)) {
            ApplicationException appException = DefaultDecoder.decodeApplicationException(decodingStream);
            this.callback.error(appException, this.serviceCall);
        } else {
            final Decoder nullDecoder = new NullDefaultDecoder();
            Null response = (Null) nullDecoder.decode(decodingStream, null);
            // Marks the call done before notifying the listener, and only on the success branch.
            this.serviceCall.allDataReceived();
            this.callback.completed(response, this.serviceCall);
        }
    }
}
