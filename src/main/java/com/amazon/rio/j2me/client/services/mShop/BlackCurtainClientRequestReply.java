/*
 * Encodes a BlackCurtainRequest onto the request stream and decodes the reply into one
 * BlackCurtainResponse for its listener. produceRequestData runs first and links the shared
 * serviceCall to the transport call that every later callback receives. consumeReply then checks
 * for an error reply. It either calls error with the decoded ApplicationException, or decodes the
 * whole record at once and calls completed.
 */
package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.codec.BlackCurtainRequestDefaultEncoder;
import com.amazon.rio.j2me.client.codec.BlackCurtainResponseDefaultDecoder;
import com.amazon.rio.j2me.client.codec.Decoder;
import com.amazon.rio.j2me.client.codec.DefaultDecoder;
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
 * Encodes a BlackCurtainRequest and passes either the fully decoded BlackCurtainResponse or an
 * ApplicationException to the listener.
 */
public class BlackCurtainClientRequestReply extends BaseClientRequestReply {
    private final BlackCurtainRequest request;
    private final BlackCurtainResponseListener callback;

    public BlackCurtainClientRequestReply(final ServiceCallImpl serviceCall,
            final BlackCurtainRequest request,
            final BlackCurtainResponseListener callback) {
        super(serviceCall);
        this.request = request;
        this.callback = callback;
    }

    @Override
    protected ResponseListener getCallback() {
        return this.callback;
    }

    @Override
    public void produceRequestData(final OutputStream os, final ServiceCall sc) throws IOException {
        this.serviceCall.setUnderlyingCall(sc);
        // Wraps the stream only when it is not already a DataOutputStream.
        final DataOutputStream stream = os instanceof DataOutputStream ? (DataOutputStream) os
                : new DataOutputStream(os);
        final Encoder encoder = new BlackCurtainRequestDefaultEncoder();
        encoder.encode(this.request, stream);
    }

    @Override
    public void consumeReply(final InputStream is, final ServiceCall sc) throws IOException {
        super.consumeReply(is, sc);
        final DataInputStream dis;
        if (is instanceof DataInputStream) {
            dis = (DataInputStream) is;
        } else {
            dis = new DataInputStream(is);
        }

        // On an error reply nothing more is decoded and completed is not called.
        if (DefaultDecoder.isErrorResponse(dis)) {
            final ApplicationException e = DefaultDecoder.decodeApplicationException(dis);
            this.callback.error(e, this.serviceCall);
        } else {
            final Decoder decoder = new BlackCurtainResponseDefaultDecoder();
            // No listener is passed, so the record comes back as the decode result and is cast to
            // BlackCurtainResponse.
            final BlackCurtainResponse reply = (BlackCurtainResponse) decoder.decode(dis, null);
            // Marks the call finished before the listener receives the response.
            this.serviceCall.allDataReceived();
            this.callback.completed(reply, this.serviceCall);
        }
    }
}
