/*
 * Runs the homeGrid call, which sends an empty Null request and receives an array of GenericCells
 * element by element instead of as one response object. produceRequestData writes the request with
 * NullDefaultEncoder. consumeReply either reports an ApplicationException through error, or starts
 * an array decoder with this object as its StreamedResponseListener. The decoder's callbacks then
 * land in aboutToReceiveArrayOfSize and receivedObject, which forward them to the
 * HomeGridResponseListener.
 */
package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.codec.Decoder;
import com.amazon.rio.j2me.client.codec.DefaultDecoder;
import com.amazon.rio.j2me.client.codec.Encoder;
import com.amazon.rio.j2me.client.codec.GenericCellDefaultDecoder;
import com.amazon.rio.j2me.client.codec.NullDefaultEncoder;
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

public class HomeGridClientRequestReply extends BaseClientRequestReply implements StreamedResponseListener {

    private final Null request;
    private final HomeGridResponseListener callback;

    public HomeGridClientRequestReply(ServiceCallImpl serviceCall, Null request, HomeGridResponseListener callback) {
        super(serviceCall);
        this.request = request;
        this.callback = callback;

    }

    protected ResponseListener getCallback() {
        return callback;
    }

    public void produceRequestData(OutputStream os, ServiceCall sc) throws IOException {

        serviceCall.setUnderlyingCall(sc);
        DataOutputStream stream = (os instanceof DataOutputStream) ? (DataOutputStream) os : new DataOutputStream(os);
        Encoder encoder = new NullDefaultEncoder();
        encoder.encode(request, stream);
    }

    public void consumeReply(InputStream is, ServiceCall sc) throws IOException {

        super.consumeReply(is, sc);

        DataInputStream dis;
        if (is instanceof DataInputStream) {
            dis = (DataInputStream) is;
        } else {
            dis = new DataInputStream(is);
        }
        if (DefaultDecoder.isErrorResponse(dis)) {
            ApplicationException e = DefaultDecoder.decodeApplicationException(dis);
            callback.error(e, serviceCall);
        } else {

            // Each element is decoded by GenericCellDefaultDecoder. Nothing is returned here,
            // because results arrive only through the two callbacks below.
            Decoder decoder = DefaultDecoder.getArrayInstance(new GenericCellDefaultDecoder());
            decoder.decode(dis, this);
        }

    }

    public void aboutToReceiveArrayOfSize(int size, int[] path) {
        // The decoder's path is dropped; the listener receives just the array size and the shared
        // serviceCall.
        callback.aboutToReceiveArrayOfSize(size, serviceCall);
    }

    public void receivedObject(Object data, int[] path) {
        // An empty path is treated as the end of the whole array. The call is marked fully
        // received, and completed is sent without data.
        if (path.length < 1) {
            serviceCall.allDataReceived();
            callback.completed(serviceCall);
            return;
        }
        // Otherwise path[0] is the element's position; for example, path {2} delivers the third
        // cell with index 2. Cells are not kept here, so the listener must store any it needs.
        callback.receivedGenericCell((GenericCell) data, path[0], serviceCall);
    }
}
