/*
 * Requests push notification subscriptions with no request payload and hands the decoded
 * GetPushNotificationsResponse to a GetPushNotificationsResponseListener. produceRequestData runs
 * first: it records the underlying call on serviceCall and encodes the Null request object with
 * NullDefaultEncoder. consumeReply then reads the reply. An error reply becomes an
 * ApplicationException sent to error; otherwise the whole response is decoded in one pass, the
 * call is marked fully received, and completed is called.
 */
package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.codec.DefaultDecoder;
import com.amazon.rio.j2me.client.codec.Encoder;
import com.amazon.rio.j2me.client.codec.GetPushNotificationsResponseDefaultDecoder;
import com.amazon.rio.j2me.client.codec.NullDefaultEncoder;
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

public class GetPushNotificationsClientRequestReply extends BaseClientRequestReply {
    private final Null request;
    private final GetPushNotificationsResponseListener callback;
   
    public GetPushNotificationsClientRequestReply(ServiceCallImpl serviceCall, Null request,
                                           GetPushNotificationsResponseListener callback) {
        super(serviceCall);
        this.request = request;
        this.callback = callback;
    }
    
    @Override
    protected ResponseListener getCallback() {
        return callback;
    }
    
    @Override
    public void produceRequestData(OutputStream os, ServiceCall sc) throws IOException {
        serviceCall.setUnderlyingCall(sc);
        // Wraps the output only when needed, so an existing DataOutputStream is written to
        // directly.
        DataOutputStream stream = (os instanceof DataOutputStream) ? (DataOutputStream)os : new DataOutputStream(os);
        Encoder encoder = new NullDefaultEncoder();
        encoder.encode(request, stream);
    }
    
    @Override
    public void consumeReply(InputStream is, ServiceCall sc) throws IOException {
        super.consumeReply(is, sc);
        DataInputStream dis = (is instanceof DataInputStream) ? (DataInputStream)is : new DataInputStream(is);
        if (DefaultDecoder.isErrorResponse(dis)) {
            ApplicationException e = DefaultDecoder.decodeApplicationException(dis);
            callback.error(e, serviceCall);
        } else {
            // Decodes with a null listener, so the response is built as one object rather than
            // streamed field by field.
            GetPushNotificationsResponse response = (GetPushNotificationsResponse)new GetPushNotificationsResponseDefaultDecoder().decode(dis, null);
            // The call is flagged as fully received before completed runs.
            serviceCall.allDataReceived();
            callback.completed(response, serviceCall);
        }
    }
    
}
