/*
 * Sends a getTradeInList call and delivers the result to a GetTradeInListResponseListener.
 * produceRequestData runs first: it records the transport's ServiceCall on the inherited
 * serviceCall and encodes the request. GetTradeInListRequest carries no fields, yet it still goes
 * through GetTradeInListRequestDefaultEncoder. consumeReply then branches on whether the reply is
 * an error. An error becomes an ApplicationException for error; otherwise a full
 * GetTradeInListResponse goes to completed.
 */
package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.codec.DefaultDecoder;
import com.amazon.rio.j2me.client.codec.Encoder;
import com.amazon.rio.j2me.client.codec.GetTradeInListRequestDefaultEncoder;
import com.amazon.rio.j2me.client.codec.GetTradeInListResponseDefaultDecoder;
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

public class GetTradeInListClientRequestReply extends BaseClientRequestReply {

    private final GetTradeInListRequest request;
    private final GetTradeInListResponseListener callback;

    public GetTradeInListClientRequestReply(ServiceCallImpl serviceCall, GetTradeInListRequest request,
            GetTradeInListResponseListener callback) {
        super(serviceCall);
        this.request = request;
        this.callback = callback;

    }

    protected ResponseListener getCallback() {
        return callback;
    }

    public void produceRequestData(OutputStream os, ServiceCall sc) throws IOException {

        // Ties the transport's call to serviceCall before any data is written. The same
        // serviceCall object is later passed to every listener callback.
        serviceCall.setUnderlyingCall(sc);
        DataOutputStream stream = (os instanceof DataOutputStream) ? (DataOutputStream) os : new DataOutputStream(os);
        Encoder encoder = new GetTradeInListRequestDefaultEncoder();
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
        // On an error reply only the exception is decoded. allDataReceived is not called on this
        // path, and completed is never reached.
        if (DefaultDecoder.isErrorResponse(dis)) {
            ApplicationException e = DefaultDecoder.decodeApplicationException(dis);
            callback.error(e, serviceCall);
        } else {
            // The decoder gets no streaming listener, so the whole list arrives as one object. It
            // is cast to GetTradeInListResponse and handed over only after allDataReceived.
            GetTradeInListResponse response = (GetTradeInListResponse) (new GetTradeInListResponseDefaultDecoder()).decode(dis, null);
            serviceCall.allDataReceived();
            callback.completed(response, serviceCall);
        }

    }
}
