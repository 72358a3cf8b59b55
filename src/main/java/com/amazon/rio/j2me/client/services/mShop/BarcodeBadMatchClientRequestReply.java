/*
 * Runs one bad-match report. produceRequestData links the transport call and writes the
 * BarcodeBadMatch. consumeReply links the call again, then either decodes an ApplicationException
 * for error() or reads the Null reply and reports completion. Cancellation and failures outside
 * the reply body are handled by the base class.
 */
package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.codec.BarcodeBadMatchDefaultEncoder;
import com.amazon.rio.j2me.client.codec.Decoder;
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

/**
 * Sends a BarcodeBadMatch report and expects an empty Null reply. The outcome reaches the listener either
 * through error or through completed.
 */
public class BarcodeBadMatchClientRequestReply extends BaseClientRequestReply {

    private final BarcodeBadMatch request;
    private final BarcodeBadMatchResponseListener callback;

    public BarcodeBadMatchClientRequestReply(ServiceCallImpl serviceCall,
            BarcodeBadMatch request, BarcodeBadMatchResponseListener callback) {
        super(serviceCall);
        this.request = request;
        this.callback = callback;
    }

    /**
     * Gives the base class the listener that receives transport errors and cancellation.
     */
    protected ResponseListener getCallback() {
        return callback;
    }

    public void produceRequestData(OutputStream os, ServiceCall sc) throws IOException {
        // Links the transport call before writing, so cancel() on the handle can reach it while
        // the request is sent.
        serviceCall.setUnderlyingCall(sc);
        DataOutputStream stream;
        // An existing DataOutputStream is reused; any other stream is wrapped because the encoder
        // needs a DataOutputStream.
        if (os instanceof DataOutputStream) {
            stream = (DataOutputStream) os;
        } else {
            stream = new DataOutputStream(os);
        }

        Encoder encoder = new BarcodeBadMatchDefaultEncoder();
        encoder.encode(request, stream);
    }

    public void consumeReply(InputStream is, ServiceCall sc) throws IOException {
        // Re-links the transport call, so after a replay the handle points at the new call.
        super.consumeReply(is, sc);
        DataInputStream dis;
        if (is instanceof DataInputStream) {
            dis = (DataInputStream) is;
        } else {
            dis = new DataInputStream(is);
        }

        // On an error reply only error() runs, and allDataReceived is not signalled.
        if (DefaultDecoder.isErrorResponse(dis)) {
            ApplicationException e = DefaultDecoder.decodeApplicationException(dis);
            callback.error(e, serviceCall);
        } else {
            Decoder decoder = new NullDefaultDecoder();
            // The Null reply carries no data, but it is still decoded and then passed to
            // completed() as its argument.
            Null response = (Null) decoder.decode(dis, null);
            // The end of data is signalled to the shared event listener before completed() reaches
            // this operation's listener.
            serviceCall.allDataReceived();
            callback.completed(response, serviceCall);
        }
    }

}
