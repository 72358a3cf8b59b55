/*
 * Asks the service to delete the remembered items described by a RemembersItemDeletionRequest and
 * reports the outcome. produceRequestData encodes the request with
 * RemembersItemDeletionRequestDefaultEncoder. consumeReply lets the base class see the reply first
 * and then tests it for an error marker. It then either delivers an ApplicationException to error
 * or decodes an empty Null result for completed, the same steps DeclareAgeClientRequestReply
 * takes.
 */
package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.codec.DefaultDecoder;
import com.amazon.rio.j2me.client.codec.Encoder;
import com.amazon.rio.j2me.client.codec.NullDefaultDecoder;
import com.amazon.rio.j2me.client.codec.RemembersItemDeletionRequestDefaultEncoder;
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

public class DeleteRemembersItemsClientRequestReply extends BaseClientRequestReply {
    private final RemembersItemDeletionRequest request;
    private final DeleteRemembersItemsResponseListener callback;

    public DeleteRemembersItemsClientRequestReply(ServiceCallImpl serviceCall, RemembersItemDeletionRequest request, DeleteRemembersItemsResponseListener callback) {
        super(serviceCall);
        this.request = request;
        this.callback = callback;
    }

    protected ResponseListener getCallback() {
        return callback;
    }

    public void produceRequestData(OutputStream os, ServiceCall sc) throws IOException {
        serviceCall.setUnderlyingCall(sc);

        // An existing DataOutputStream is used as is, and any other stream gets wrapped.
        DataOutputStream stream = os instanceof DataOutputStream ? (DataOutputStream) os : new DataOutputStream(os);
        Encoder encoder = new RemembersItemDeletionRequestDefaultEncoder();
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
        // This branch decides whether the rest of the stream is read as an application error or as
        // the normal empty reply.
        if (DefaultDecoder.isErrorResponse(dis)) {
            ApplicationException e = DefaultDecoder.decodeApplicationException(dis);
            callback.error(e, serviceCall);
        } else {
            NullDefaultDecoder decoder = new NullDefaultDecoder();
            // The decoder runs without a streaming listener and returns the Null result directly.
            Null result = (Null)decoder.decode(dis, null);
            // The call is flagged as fully received before the listener sees completed.
            serviceCall.allDataReceived();
            callback.completed(result, serviceCall);
        }
    }


}
