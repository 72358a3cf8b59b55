/*
 * Asks for the status of one subscription plan and returns the decoded
 * GetSubscriptionStatusResponse to a GetSubscriptionStatusResponseListener. produceRequestData
 * records the underlying call on the shared serviceCall and encodes the
 * GetSubscriptionStatusRequest, and the transport then calls consumeReply. An error reply is
 * decoded into an ApplicationException for error. Otherwise the full response is decoded at once,
 * the call is marked fully received, and completed receives the result.
 */
package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.codec.DefaultDecoder;
import com.amazon.rio.j2me.client.codec.Encoder;
import com.amazon.rio.j2me.client.codec.GetSubscriptionStatusRequestDefaultEncoder;
import com.amazon.rio.j2me.client.codec.GetSubscriptionStatusResponseDefaultDecoder;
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

public class GetSubscriptionStatusClientRequestReply extends BaseClientRequestReply {
    private final GetSubscriptionStatusRequest request;
    private final GetSubscriptionStatusResponseListener callback;
   
    public GetSubscriptionStatusClientRequestReply(ServiceCallImpl serviceCall, GetSubscriptionStatusRequest request,
                                           GetSubscriptionStatusResponseListener callback) {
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
        // Stores the transport's call on the shared serviceCall before any bytes are written.
        serviceCall.setUnderlyingCall(sc);
        DataOutputStream stream = (os instanceof DataOutputStream) ? (DataOutputStream)os : new DataOutputStream(os);
        Encoder encoder = new GetSubscriptionStatusRequestDefaultEncoder();
        encoder.encode(request, stream);
    }
    
    @Override
    public void consumeReply(InputStream is, ServiceCall sc) throws IOException {
        super.consumeReply(is, sc);
        // Reuses an existing DataInputStream rather than wrapping it again.
        DataInputStream dis = (is instanceof DataInputStream) ? (DataInputStream)is : new DataInputStream(is);
        if (DefaultDecoder.isErrorResponse(dis)) {
            ApplicationException e = DefaultDecoder.decodeApplicationException(dis);
            callback.error(e, serviceCall);
        } else {
            // A null listener makes the decoder return the whole response object, which is cast to
            // GetSubscriptionStatusResponse.
            GetSubscriptionStatusResponse response = (GetSubscriptionStatusResponse)new GetSubscriptionStatusResponseDefaultDecoder().decode(dis, null);
            // Flagging the call complete before notifying means the listener sees a finished call.
            serviceCall.allDataReceived();
            callback.completed(response, serviceCall);
        }
    }
    
}
