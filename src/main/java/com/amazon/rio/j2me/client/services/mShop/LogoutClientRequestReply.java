/*
 * Performs one logout exchange. The request is a Null value written by NullDefaultEncoder, so the
 * request carries no fields of its own. consumeReply decodes either an ApplicationException, sent
 * to error, or a whole LogoutResponse, sent to completed. The listener always receives the
 * ServiceCallImpl from the base class, not the raw call handed to these methods.
 */
package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.codec.Decoder;
import com.amazon.rio.j2me.client.codec.DefaultDecoder;
import com.amazon.rio.j2me.client.codec.Encoder;
import com.amazon.rio.j2me.client.codec.LogoutResponseDefaultDecoder;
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

public class LogoutClientRequestReply extends BaseClientRequestReply {
    private final Null request;
    private final LogoutResponseListener callback;

    public LogoutClientRequestReply(final ServiceCallImpl serviceCall, final Null request, final LogoutResponseListener callback) {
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
        // Ties the wrapper to the active call before anything is encoded.
        this.serviceCall.setUnderlyingCall(sc);
        // An existing DataOutputStream is used directly; any other stream is wrapped.
        final DataOutputStream stream = os instanceof DataOutputStream ? (DataOutputStream) os
                : new DataOutputStream(os);
        final Encoder encoder = new NullDefaultEncoder();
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

        // Testing for an error first keeps an error body from being decoded as a LogoutResponse.
        if (DefaultDecoder.isErrorResponse(dis)) {
            final ApplicationException e = DefaultDecoder.decodeApplicationException(dis);
            this.callback.error(e, this.serviceCall);
        } else {
            final Decoder decoder = new LogoutResponseDefaultDecoder();
            // No streaming listener is given, so the decoder returns the complete reply, which is
            // cast to LogoutResponse.
            final LogoutResponse reply = (LogoutResponse) decoder.decode(dis, null);
            // Marks the call fully received before completed is delivered.
            this.serviceCall.allDataReceived();
            this.callback.completed(reply, this.serviceCall);
        }
    }
}
