/*
 * Sends a SetOneClickConfigRequest and delivers the outcome to a
 * SetOneClickConfigResponseListener. produceRequestData ties the transport call to serviceCall and
 * encodes the request onto the output stream. consumeReply reads the reply and checks it for an
 * error response. It reports either a decoded ApplicationException or a decoded
 * OneClickConfigResponse through the one listener.
 */
package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.codec.DefaultDecoder;
import com.amazon.rio.j2me.client.codec.Encoder;
import com.amazon.rio.j2me.client.codec.OneClickConfigResponseDefaultDecoder;
import com.amazon.rio.j2me.client.codec.SetOneClickConfigRequestDefaultEncoder;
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

public class SetOneClickConfigClientRequestReply extends BaseClientRequestReply {
    private final SetOneClickConfigRequest request;
    private final SetOneClickConfigResponseListener callback; 

    /**
     * Request and listener are kept by reference. The request's fields, including the nullable
     * Boolean status, are read only at encode time.
     */
    public SetOneClickConfigClientRequestReply(ServiceCallImpl serviceCall, SetOneClickConfigRequest request, SetOneClickConfigResponseListener callback) {
        super(serviceCall);
        
        this.request = request;
        this.callback = callback;
    }
    
    /* (non-Javadoc)
     * @see com.amazon.rio.j2me.client.services.BaseClientRequestReply#getCallback()
     */
    protected ResponseListener getCallback() {
        // The base class reaches the listener through this method, and it is the same object
        // consumeReply calls.
        return callback;
    }

    /**
     * Links the transport call before writing. The stream is wrapped in a DataOutputStream only
     * when it is not one already.
     */
    public void produceRequestData(OutputStream os, ServiceCall call) throws IOException {
        serviceCall.setUnderlyingCall(call);
        
        DataOutputStream dos = (os instanceof DataOutputStream ? (DataOutputStream)os : new DataOutputStream(os));
        
        Encoder encoder = new SetOneClickConfigRequestDefaultEncoder();
        encoder.encode(request, dos);
    }

    /**
     * Base handling precedes any read here. An error response goes to error. Otherwise the
     * OneClickConfigResponse is decoded and allDataReceived is called, and only then does
     * completed run.
     */
    public void consumeReply(InputStream is, ServiceCall call) throws IOException {
        super.consumeReply(is, call);
        
        DataInputStream dis = (is instanceof DataInputStream ? (DataInputStream)is : new DataInputStream(is));
        
        if(DefaultDecoder.isErrorResponse(dis)) {
            ApplicationException e = DefaultDecoder.decodeApplicationException(dis);
            callback.error(e, serviceCall);
        }
        else {
            OneClickConfigResponse ret = (OneClickConfigResponse)(new OneClickConfigResponseDefaultDecoder()).decode(dis, null);
            serviceCall.allDataReceived();
            callback.completed(ret, serviceCall);
        }        
    }
}
