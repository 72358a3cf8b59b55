/*
 * Sends a SetDefaultListRequest and turns the reply into a listener callback. produceRequestData
 * binds the transport call to the shared serviceCall and writes the encoded request. consumeReply
 * later reads the reply stream and checks it for an error response. It then passes either a
 * decoded ApplicationException or a SetDefaultListResponse to the same listener.
 */
package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.codec.DefaultDecoder;
import com.amazon.rio.j2me.client.codec.Encoder;
import com.amazon.rio.j2me.client.codec.SetDefaultListRequestDefaultEncoder;
import com.amazon.rio.j2me.client.codec.SetDefaultListResponseDefaultDecoder;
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

public class SetDefaultListClientRequestReply extends BaseClientRequestReply {
    private final SetDefaultListRequest request;
    private final SetDefaultListResponseListener callback; 

    /**
     * Only references are kept, so the request's fields are read when produceRequestData encodes
     * it, not here.
     */
    public SetDefaultListClientRequestReply(ServiceCallImpl serviceCall, SetDefaultListRequest request, SetDefaultListResponseListener callback) {
        super(serviceCall);
        
        this.request = request;
        this.callback = callback;
    }
    
    /* (non-Javadoc)
     * @see com.amazon.rio.j2me.client.services.BaseClientRequestReply#getCallback()
     */
    protected ResponseListener getCallback() {
        // Hands the base class the same listener that consumeReply notifies.
        return callback;
    }

    /**
     * The transport call is linked before any bytes are written. An existing DataOutputStream is
     * reused rather than wrapped a second time.
     */
    public void produceRequestData(OutputStream os, ServiceCall call) throws IOException {
        serviceCall.setUnderlyingCall(call);
        
        DataOutputStream dos = (os instanceof DataOutputStream ? (DataOutputStream)os : new DataOutputStream(os));
        
        Encoder encoder = new SetDefaultListRequestDefaultEncoder();
        encoder.encode(request, dos);
    }

    /**
     * Base handling runs before this method reads the stream. The success branch calls
     * allDataReceived before completed, so the listener runs after that step; the error branch
     * goes straight to error.
     */
    public void consumeReply(InputStream is, ServiceCall call) throws IOException {
        super.consumeReply(is, call);
        
        DataInputStream dis = (is instanceof DataInputStream ? (DataInputStream)is : new DataInputStream(is));
        
        if(DefaultDecoder.isErrorResponse(dis)) {
            ApplicationException e = DefaultDecoder.decodeApplicationException(dis);
            callback.error(e, serviceCall);
        }
        else {
            SetDefaultListResponse ret = (SetDefaultListResponse)(new SetDefaultListResponseDefaultDecoder()).decode(dis, null);
            serviceCall.allDataReceived();
            callback.completed(ret, serviceCall);
        }        
    }
}
