/*
 * Sends one Integer request and passes the reply, a Vector of strings, to a
 * RemembersCompletedItemIdsResponseListener. produceRequestData ties the wrapper serviceCall to
 * the transport call sc, then writes the integer. consumeReply lets the base class see the reply
 * first. It then either decodes an application exception for callback.error, or decodes a string
 * array, calls allDataReceived and hands the Vector to completed.
 */
package com.amazon.rio.j2me.client.services.mShop;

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
import java.util.Vector;

public class RemembersCompletedItemIdsClientRequestReply extends BaseClientRequestReply {

    private final Integer request;
    private final RemembersCompletedItemIdsResponseListener callback;

    public RemembersCompletedItemIdsClientRequestReply(ServiceCallImpl serviceCall,
            Integer request, RemembersCompletedItemIdsResponseListener callback) {
        super(serviceCall);
        this.request = request;
        this.callback = callback;
    }

    protected ResponseListener getCallback() {
        return callback;
    }

    public void produceRequestData(OutputStream os, ServiceCall sc) throws IOException {
        serviceCall.setUnderlyingCall(sc);
        DataOutputStream stream;
        if (os instanceof DataOutputStream) {
            stream = (DataOutputStream) os;
        } else {
            stream = new DataOutputStream(os);
        }

        // The bounds span the full 32-bit int range, so any Integer value, for example 5 or -1,
        // falls inside them.
        Encoder encoder = DefaultEncoder.getIntegerInstance(-2147483648L, 2147483647L);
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

        // Error replies reach callback.error without allDataReceived being called.
        if (DefaultDecoder.isErrorResponse(dis)) {
            ApplicationException e = DefaultDecoder.decodeApplicationException(dis);
            callback.error(e, serviceCall);
        } else {
            // Decodes an array whose elements are each read by the string decoder, which yields a
            // Vector of strings.
            Decoder decoder = DefaultDecoder.getArrayInstance(DefaultDecoder.getStringInstance());
            Vector response = (Vector) decoder.decode(dis, null);
            serviceCall.allDataReceived();
            callback.completed(response, serviceCall);
        }
    }

}
