/*
 * Sends a request that moves item ids from one list to another and reports the result to a
 * MoveListItemsResponseListener. produceRequestData first links the inherited serviceCall to the
 * transport call, then encodes the MoveListItemsRequest. consumeReply runs after the base class
 * has seen the reply. It either decodes an ApplicationException for error, or decodes the
 * response, marks the call fully received and calls completed.
 */
package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.codec.DefaultDecoder;
import com.amazon.rio.j2me.client.codec.Encoder;
import com.amazon.rio.j2me.client.codec.MoveListItemsRequestDefaultEncoder;
import com.amazon.rio.j2me.client.codec.MoveListItemsResponseDefaultDecoder;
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
 * Sends a MoveListItemsRequest. The reply is decoded in one step into a MoveListItemsResponse
 * rather than streamed to a listener.
 */
public class MoveListItemsClientRequestReply extends BaseClientRequestReply {
    private final MoveListItemsRequest request;
    private final MoveListItemsResponseListener callback;

    public MoveListItemsClientRequestReply(ServiceCallImpl serviceCall,
            MoveListItemsRequest request, MoveListItemsResponseListener callback) {
        super(serviceCall);
        this.request = request;
        this.callback = callback;
    }

    protected ResponseListener getCallback() {
        return callback;
    }

    public void produceRequestData(OutputStream os, ServiceCall sc) throws IOException {
        serviceCall.setUnderlyingCall(sc);

        // A DataOutputStream is used directly; any other stream is wrapped once, so the encoder
        // gets the type it writes to.
        DataOutputStream stream = os instanceof DataOutputStream ? (DataOutputStream) os
                : new DataOutputStream(os);
        Encoder encoder = new MoveListItemsRequestDefaultEncoder();
        encoder.encode(request, stream);
    }

    public void consumeReply(InputStream is, ServiceCall sc) throws IOException {
        super.consumeReply(is, sc);
        DataInputStream dis;
        // Same reuse-or-wrap rule as on the request side, applied here to the reply stream.
        if (is instanceof DataInputStream) {
            dis = (DataInputStream)is;
        } else {
            dis = new DataInputStream(is);
        }
        if (DefaultDecoder.isErrorResponse(dis)) {
            ApplicationException e = DefaultDecoder.decodeApplicationException(dis);
            callback.error(e, serviceCall);
        } else {
            // A new decoder is made for each reply. Its null listener argument means it returns
            // the whole response instead of reporting parts.
            MoveListItemsResponseDefaultDecoder decoder = new MoveListItemsResponseDefaultDecoder();
            MoveListItemsResponse result = (MoveListItemsResponse)decoder.decode(dis, null);
            serviceCall.allDataReceived();
            callback.completed(result, serviceCall);
        }
    }


}
