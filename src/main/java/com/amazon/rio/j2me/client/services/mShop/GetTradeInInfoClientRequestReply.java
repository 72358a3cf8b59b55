/*
 * Sends a getTradeInInfo call and hands its reply to a GetTradeInInfoResponseListener. The
 * transport first calls produceRequestData, which links its ServiceCall to the inherited
 * serviceCall and writes the request with GetTradeInInfoRequestDefaultEncoder. Later, consumeReply
 * reads the reply from the same call. It either reports an ApplicationException through error, or
 * decodes a whole GetTradeInInfoResponse and passes it to completed.
 */
package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.codec.DefaultDecoder;
import com.amazon.rio.j2me.client.codec.Encoder;
import com.amazon.rio.j2me.client.codec.GetTradeInInfoRequestDefaultEncoder;
import com.amazon.rio.j2me.client.codec.GetTradeInInfoResponseDefaultDecoder;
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

public class GetTradeInInfoClientRequestReply extends BaseClientRequestReply {

    private final GetTradeInInfoRequest request;
    private final GetTradeInInfoResponseListener callback;

    public GetTradeInInfoClientRequestReply(ServiceCallImpl serviceCall, GetTradeInInfoRequest request,
            GetTradeInInfoResponseListener callback) {
        super(serviceCall);
        this.request = request;
        this.callback = callback;

    }

    protected ResponseListener getCallback() {
        return callback;
    }

    public void produceRequestData(OutputStream os, ServiceCall sc) throws IOException {

        serviceCall.setUnderlyingCall(sc);
        // The stream is reused when it is already a DataOutputStream; otherwise it is wrapped so
        // the encoder gets the typed write methods it needs.
        DataOutputStream stream = (os instanceof DataOutputStream) ? (DataOutputStream) os : new DataOutputStream(os);
        Encoder encoder = new GetTradeInInfoRequestDefaultEncoder();
        encoder.encode(request, stream);
    }

    public void consumeReply(InputStream is, ServiceCall sc) throws IOException {

        // The base class handles the reply before the error check reads anything from the stream.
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
            // Passing null as the listener makes the decoder return the complete response in one
            // object. allDataReceived marks the call finished before completed is invoked.
            GetTradeInInfoResponse response = (GetTradeInInfoResponse) (new GetTradeInInfoResponseDefaultDecoder()).decode(dis, null);
            serviceCall.allDataReceived();
            callback.completed(response, serviceCall);
        }

    }
}
