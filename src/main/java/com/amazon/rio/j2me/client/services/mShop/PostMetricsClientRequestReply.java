/*
 * Carries one metrics upload: produceRequestData encodes a ClientMetrics object onto the outgoing
 * stream, and consumeReply reads back either an application error or an empty Null result. Either
 * outcome goes to the PostMetricsResponseListener given at construction, along with the shared
 * ServiceCallImpl wrapper. The underlying transport ServiceCall is attached to that wrapper in
 * produceRequestData.
 */
package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.codec.ClientMetricsDefaultEncoder;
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

public class PostMetricsClientRequestReply extends BaseClientRequestReply {

    private final ClientMetrics request;
    private final PostMetricsResponseListener callback;

    public PostMetricsClientRequestReply(ServiceCallImpl serviceCall, ClientMetrics request, PostMetricsResponseListener callback) {
        super(serviceCall);
        this.request = request;
        this.callback = callback;
    }

        @Override
    protected  ResponseListener getCallback() {
        return callback;
    }

    @Override
    public  void produceRequestData(OutputStream os, ServiceCall sc) throws IOException {
        serviceCall.setUnderlyingCall(sc);
        // Wraps the output only when it is not already a DataOutputStream.
        DataOutputStream stream = (os instanceof DataOutputStream) ? (DataOutputStream) os : new DataOutputStream(os);
        Encoder encoder = new ClientMetricsDefaultEncoder();
        encoder.encode(request, stream);
    }

    @Override
    public  void consumeReply(InputStream is, ServiceCall sc) throws IOException {
        // The base class's reply handling runs before this method reads anything.
        super.consumeReply(is, sc);
        DataInputStream dis = (is instanceof DataInputStream) ? (DataInputStream) is : new DataInputStream(is);
        if (DefaultDecoder.isErrorResponse(dis)) {
            ApplicationException e = DefaultDecoder.decodeApplicationException(dis);
            callback.error(e, serviceCall);
        } else  {
            // The success reply carries no data, so the decoded value is only a Null marker passed
            // on to the listener.
            Null response = (Null) new NullDefaultDecoder().decode(dis, null);
            // The call is marked fully received before completed runs, and only on success.
            serviceCall.allDataReceived();
            callback.completed(response, serviceCall);
        }
    }

}
