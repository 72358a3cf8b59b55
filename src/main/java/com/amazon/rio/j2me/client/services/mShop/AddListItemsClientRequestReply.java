/*
 * Runs one add-list-items service call: produceRequestData writes the request Vector as an array
 * of list items, and consumeReply reads either an application error or an array of lists and
 * reports it to the listener. The wrapped ServiceCallImpl is given the transport call before
 * encoding. On success it is marked fully received before completed is called, so listeners see a
 * finished call. Both stream methods reuse a Data stream when one is passed and wrap the stream
 * otherwise.
 */
package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.codec.DefaultDecoder;
import com.amazon.rio.j2me.client.codec.DefaultEncoder;
import com.amazon.rio.j2me.client.codec.Encoder;
import com.amazon.rio.j2me.client.codec.ListListDefaultDecoder;
import com.amazon.rio.j2me.client.codec.RequestListItemDefaultEncoder;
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

public class AddListItemsClientRequestReply extends BaseClientRequestReply {
    private final AddListItemsResponseListener callback;
    private final Vector request;

    public AddListItemsClientRequestReply(ServiceCallImpl serviceCall, Vector request, AddListItemsResponseListener callback) {
        super(serviceCall);
        this.request = request;
        this.callback = callback;
    }

    @Override
    protected ResponseListener getCallback() {
        return this.callback;
    }

    @Override
    public void produceRequestData(OutputStream out, ServiceCall underlyingCall) throws IOException {
        // Linked before any bytes are written, so the wrapped call is tied to this transport call
        // even if encoding throws.
        this.serviceCall.setUnderlyingCall(underlyingCall);
        DataOutputStream dout = out instanceof DataOutputStream ? (DataOutputStream) out : new DataOutputStream(out);
        Encoder encoder = DefaultEncoder.getArrayInstance(new RequestListItemDefaultEncoder());
        encoder.encode(this.request, dout);
    }

    @Override
    public void consumeReply(InputStream in, ServiceCall underlyingCall) throws IOException {
        super.consumeReply(in, underlyingCall);
        DataInputStream din = in instanceof DataInputStream ? (DataInputStream) in : new DataInputStream(in);
        // An error reply returns right after the error callback, without marking all data received
        // and without calling completed.
        if (DefaultDecoder.isErrorResponse(din)) {
            ApplicationException ex = DefaultDecoder.decodeApplicationException(din);
            this.callback.error(ex, this.serviceCall);
            return;
        }
        Vector response = (Vector) DefaultDecoder.getArrayInstance(new ListListDefaultDecoder()).decode(din, null);
        this.serviceCall.allDataReceived();
        this.callback.completed(response, this.serviceCall);
    }
}
