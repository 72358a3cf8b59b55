/*
 * Runs one CreateList exchange. produceRequestData links the shared serviceCall to the transport
 * call and writes the request through the CreateList encoder. consumeReply then reads either an
 * ApplicationException or a CreateListResponse from the reply stream and passes it to the listener
 * given at construction. produceRequestData is the only method here that sets the underlying call.
 */
package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.codec.CreateListRequestDefaultEncoder;
import com.amazon.rio.j2me.client.codec.CreateListResponseDefaultDecoder;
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
 * Sends a CreateListRequest. The reply is decoded in one step into a CreateListResponse rather
 * than streamed to a listener.
 */
public class CreateListClientRequestReply extends BaseClientRequestReply {
    /**
     * Written as it stands when the request data is produced; this class does not check or change
     * it.
     */
    private final CreateListRequest request;
    private final CreateListResponseListener callback;

    public CreateListClientRequestReply(ServiceCallImpl serviceCall, CreateListRequest request,
            CreateListResponseListener callback) {
        super(serviceCall);
        this.request = request;
        this.callback = callback;
    }

    protected ResponseListener getCallback() {
        return callback;
    }

    public void produceRequestData(OutputStream os, ServiceCall sc) throws IOException {
        // Links the shared serviceCall to the transport call sc before any request bytes are
        // written.
        serviceCall.setUnderlyingCall(sc);

        // Reuses os when it is already a DataOutputStream and otherwise wraps it, so the encoder
        // always gets a data stream.
        DataOutputStream stream = os instanceof DataOutputStream ? (DataOutputStream) os
                : new DataOutputStream(os);
        Encoder encoder = new CreateListRequestDefaultEncoder();
        encoder.encode(request, stream);
    }

    public void consumeReply(InputStream is, ServiceCall sc) throws IOException {
        // The base class handling runs before the error check reads anything from the stream.
        super.consumeReply(is, sc);
        DataInputStream dis;
        if (is instanceof DataInputStream) {
            dis = (DataInputStream)is;
        } else {
            dis = new DataInputStream(is);
        }
        // isErrorResponse decides which branch reads the rest of the reply. Only the success
        // branch calls allDataReceived.
        if (DefaultDecoder.isErrorResponse(dis)) {
            ApplicationException e = DefaultDecoder.decodeApplicationException(dis);
            callback.error(e, serviceCall);
        } else {
            CreateListResponseDefaultDecoder decoder = new CreateListResponseDefaultDecoder();
            // The cast assumes this decoder returns a CreateListResponse; any other type throws
            // ClassCastException before the listener is reached.
            CreateListResponse result = (CreateListResponse)decoder.decode(dis, null);
            // The call is marked as fully received before completed runs, so the listener already
            // sees a finished call.
            serviceCall.allDataReceived();
            callback.completed(result, serviceCall);
        }
    }


}
