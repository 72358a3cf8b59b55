/*
 * Fetches account order summaries: produceRequestData ties the handler to the transport call and
 * writes the String request, then consumeReply decides from the reply whether it is an error,
 * decoding an ApplicationException for error() or an AccountOrderSummaries for completed(). It
 * follows the same steps as the full-summary call and differs only in the reply decoder and the
 * listener type.
 */
package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.codec.AccountOrderSummariesDefaultDecoder;
import com.amazon.rio.j2me.client.codec.Decoder;
import com.amazon.rio.j2me.client.codec.DefaultDecoder;
import com.amazon.rio.j2me.client.codec.DefaultEncoder;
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

/**
 * Decodes the whole reply at once and hands the resulting AccountOrderSummaries to the listener.
 */
public class GetAccountOrderSummaryClientRequestReply extends BaseClientRequestReply {

    /**
     * String payload encoded by the shared String encoder; it is fixed at construction.
     */
    private final String request;
    private final GetAccountOrderSummaryResponseListener callback;

    public GetAccountOrderSummaryClientRequestReply(
            ServiceCallImpl serviceCall,
            String request,
            GetAccountOrderSummaryResponseListener callback) {
        super(serviceCall);
        this.request = request;
        this.callback = callback;
    }


    protected ResponseListener getCallback() {
        return callback;
    }

    public void produceRequestData(OutputStream outputStream, ServiceCall serviceCall) throws IOException {
        // Uses the ServiceCallImpl field, shadowed by the parameter, and links it to the transport
        // call before encoding.
        this.serviceCall.setUnderlyingCall(serviceCall);
        DataOutputStream encodingStream;
        // An existing DataOutputStream is used directly; any other stream gets a wrapper so the
        // encoder can write typed data.
        if (outputStream instanceof DataOutputStream) {
            encodingStream = (DataOutputStream) outputStream;
        } else {
            encodingStream = new DataOutputStream(outputStream);
        }
        Encoder requestRioEncoder = DefaultEncoder.getStringInstance();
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
        // Exactly one listener method runs per reply unless a decoder throws an IOException, which
        // then reaches the caller.
        if (DefaultDecoder.isErrorResponse(decodingStream)) {
            ApplicationException appException = DefaultDecoder.decodeApplicationException(decodingStream);
            this.callback.error(appException, this.serviceCall);
        } else {
            final Decoder responseDecoder = new AccountOrderSummariesDefaultDecoder();
            AccountOrderSummaries response =
                    (AccountOrderSummaries) responseDecoder.decode(decodingStream, null);
            // The done marker is set on the success path only, ahead of completed.
            this.serviceCall.allDataReceived();
            this.callback.completed(response, this.serviceCall);
        }
    }
}
