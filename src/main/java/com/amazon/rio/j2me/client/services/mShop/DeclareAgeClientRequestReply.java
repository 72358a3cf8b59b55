/*
 * Sends a DeclareAgeRequest and reports a reply that carries nothing beyond success or an
 * application error. produceRequestData encodes the request with DeclareAgeRequestDefaultEncoder.
 * consumeReply either passes an ApplicationException to the listener's error method or decodes a
 * Null result and passes it to completed. Unless reading throws, exactly one of the two listener
 * methods runs for each reply.
 */
package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.codec.DeclareAgeRequestDefaultEncoder;
import com.amazon.rio.j2me.client.codec.DefaultDecoder;
import com.amazon.rio.j2me.client.codec.Encoder;
import com.amazon.rio.j2me.client.codec.NullDefaultDecoder;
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

public class DeclareAgeClientRequestReply extends BaseClientRequestReply {
    private final DeclareAgeRequest request;
    private final DeclareAgeResponseListener callback;

    public DeclareAgeClientRequestReply(ServiceCallImpl serviceCall, DeclareAgeRequest request, DeclareAgeResponseListener callback) {
        super(serviceCall);
        this.request = request;
        this.callback = callback;
    }

    protected ResponseListener getCallback() {
        return callback;
    }

    public void produceRequestData(OutputStream os, ServiceCall sc) throws IOException {
        serviceCall.setUnderlyingCall(sc);

        // Wrap only when needed, so an existing DataOutputStream is written to directly.
        DataOutputStream stream = os instanceof DataOutputStream ? (DataOutputStream) os : new DataOutputStream(os);
        Encoder encoder = new DeclareAgeRequestDefaultEncoder();
        encoder.encode(request, stream);
    }

    public void consumeReply(InputStream is, ServiceCall sc) throws IOException {
        super.consumeReply(is, sc);
        DataInputStream dis;
        if (is instanceof DataInputStream) {
            dis = (DataInputStream)is;
        } else {
            dis = new DataInputStream(is);
        }
        // Error replies and normal replies share one stream, and this check decides which decoder
        // reads the rest of it.
        if (DefaultDecoder.isErrorResponse(dis)) {
            ApplicationException e = DefaultDecoder.decodeApplicationException(dis);
            callback.error(e, serviceCall);
        } else {
            NullDefaultDecoder decoder = new NullDefaultDecoder();
            // No streaming listener is needed, because decode returns the whole result in one
            // piece.
            Null result = (Null)decoder.decode(dis, null);
            // The call is marked complete before completed runs, the same order the other reply
            // classes here follow.
            serviceCall.allDataReceived();
            callback.completed(result, serviceCall);
        }
    }


}
