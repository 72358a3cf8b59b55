/*
 * Runs one deals service call: produceRequestData encodes the DealsRequest onto the outgoing
 * stream, and consumeReply reads the answer. An error reply is decoded into an
 * ApplicationException and passed to the listener's error method. Otherwise
 * DealsResponseDefaultDecoder streams the reply back into this object, which acts as its
 * StreamedResponseListener. The decoder reports each item with a path of field and index numbers,
 * and receivedObject turns these into DealsResponseListener calls.
 */
package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.codec.DealsRequestDefaultEncoder;
import com.amazon.rio.j2me.client.codec.DealsResponseDefaultDecoder;
import com.amazon.rio.j2me.client.codec.Decoder;
import com.amazon.rio.j2me.client.codec.DefaultDecoder;
import com.amazon.rio.j2me.client.codec.Encoder;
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

public class DealsClientRequestReply extends BaseClientRequestReply implements StreamedResponseListener {
    private final DealsRequest request;
    private final DealsResponseListener callback;

    public DealsClientRequestReply(ServiceCallImpl serviceCall, DealsRequest request, DealsResponseListener callback) {
        super(serviceCall);
        this.request = request;
        this.callback = callback;
    }

    protected ResponseListener getCallback() {
        return callback;
    }

    public void produceRequestData(OutputStream os, ServiceCall sc) throws IOException {
        serviceCall.setUnderlyingCall(sc);

        // Reuse the stream when it is already a DataOutputStream rather than wrapping it a second
        // time.
        DataOutputStream stream = os instanceof DataOutputStream ? (DataOutputStream) os : new DataOutputStream(os);
        Encoder encoder = new DealsRequestDefaultEncoder();
        encoder.encode(request, stream);
    }

    public void consumeReply(InputStream is, ServiceCall sc) throws IOException {
        // The base class sees the reply first; the error check below then reads from the same
        // stream.
        super.consumeReply(is, sc);
        DataInputStream dis;
        if (is instanceof DataInputStream) {
            dis = (DataInputStream)is;
        } else {
            dis = new DataInputStream(is);
        }

        if (DefaultDecoder.isErrorResponse(dis)) {
            ApplicationException e = DefaultDecoder.decodeApplicationException(dis);
            callback.error(e, serviceCall);
        } else {
            Decoder decoder = new DealsResponseDefaultDecoder();
            // Passing this as the listener makes the decoder call aboutToReceiveArrayOfSize and
            // receivedObject as items are read, instead of returning one finished object.
            decoder.decode(dis, this);
        }
    }

    public void aboutToReceiveArrayOfSize(int size, int[] path) {
        // The path is dropped, so the listener gets the size without learning which array it
        // belongs to.
        callback.aboutToReceiveArrayOfSize(size, serviceCall);
    }

    public void receivedObject(Object data, int[] path) {
        // An empty path marks the end of the whole response record: the call is flagged as fully
        // received, and only then does the listener get completed.
        if (path.length < 1) {
            serviceCall.allDataReceived();
            callback.completed(serviceCall);
            return;
        }

        // path[0] is the field number and path[1] the element index, so path {1, 3} delivers data
        // as deal number 3. A path of length 1 for field 0 or 1 is ignored.
        switch (path[0]) {
            case 0: {
                if (path.length > 1) {
                    callback.receivedDealSlot((DealSlot)data, path[1], serviceCall);
                }
                break;
            }
            case 1: {
                if (path.length > 1) {
                    callback.receivedDeal((Deal)data, path[1], serviceCall);
                }
                break;
            }
            default: {
                // Any other field number is not part of this record, so decoding stops with an
                // unchecked exception.
                throw new RuntimeException("Unexpected field number " + path[0] + " for record of Rio type 'Deals_Response'");
            }
        }
    }
}
