/*
 * Carries out one createTradeIn call. produceRequestData binds the shared serviceCall to the
 * transport call and encodes the CreateTradeInRequest. consumeReply reads the reply back and
 * either reports an ApplicationException or decodes a CreateTradeInResponse and hands it to the
 * listener. The request and listener are final and are set only in the constructor.
 */
package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.codec.CreateTradeInRequestDefaultEncoder;
import com.amazon.rio.j2me.client.codec.CreateTradeInResponseDefaultDecoder;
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
 * Submits a Trade-In order and passes the decoded reply or server error to the listener.
 */
public class CreateTradeInClientRequestReply extends BaseClientRequestReply {

    /**
     * Encoded exactly as held when produceRequestData runs. The options it carries are written by
     * the encoder, not checked here.
     */
    private final CreateTradeInRequest request;
    private final CreateTradeInResponseListener callback;

    public CreateTradeInClientRequestReply(ServiceCallImpl serviceCall, CreateTradeInRequest request,
            CreateTradeInResponseListener callback) {
        super(serviceCall);
        this.request = request;
        this.callback = callback;

    }

    protected ResponseListener getCallback() {
        return callback;
    }

    public void produceRequestData(OutputStream os, ServiceCall sc) throws IOException {

        // Binds the transport call to the shared serviceCall first, so it is in place before
        // encoding starts.
        serviceCall.setUnderlyingCall(sc);
        // A stream that is already a DataOutputStream is used directly; any other OutputStream
        // gets a DataOutputStream wrapper.
        DataOutputStream stream = (os instanceof DataOutputStream) ? (DataOutputStream) os
                : new DataOutputStream(os);
        Encoder encoder = new CreateTradeInRequestDefaultEncoder();
        encoder.encode(request, stream);
    }

    public void consumeReply(InputStream is, ServiceCall sc) throws IOException {

        // The base class step comes before this class reads the error check from the stream.
        super.consumeReply(is, sc);

        DataInputStream dis;
        if (is instanceof DataInputStream) {
            dis = (DataInputStream) is;
        } else {
            dis = new DataInputStream(is);
        }
        // An error reply goes only to error() and skips allDataReceived. A normal reply is decoded
        // as a whole.
        if (DefaultDecoder.isErrorResponse(dis)) {
            ApplicationException e = DefaultDecoder.decodeApplicationException(dis);
            callback.error(e, serviceCall);
        } else {
            // Passing null as the second argument to decode means the response is returned as one
            // object. The cast throws ClassCastException if the decoder returns anything other
            // than a CreateTradeInResponse.
            CreateTradeInResponse response =
                    (CreateTradeInResponse) (new CreateTradeInResponseDefaultDecoder()).decode(dis, null);
            // Marks the call as received before completed, so the listener never runs while the
            // call is still open.
            serviceCall.allDataReceived();
            callback.completed(response, serviceCall);
        }

    }
}
