/*
 * Sends a province-and-city request and decodes the reply into a Vector of strings for a
 * GetProvinceCityDistrictListResponseListener. The transport first calls produceRequestData to
 * write the encoded request, then consumeReply to read the answer, and both record the underlying
 * call on the shared serviceCall. An error reply is decoded into an ApplicationException and
 * passed to the listener's error method. Otherwise the whole list is decoded at once and passed to
 * completed.
 */
package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.codec.DefaultDecoder;
import com.amazon.rio.j2me.client.codec.Encoder;
import com.amazon.rio.j2me.client.codec.GetProvinceCityDistrictListRequestDefaultEncoder;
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
import java.util.Vector;

public class GetProvinceCityDistrictListClientRequestReply extends BaseClientRequestReply {
    private final GetProvinceCityDistrictListRequest request;
    private final GetProvinceCityDistrictListResponseListener callback;
   
    public GetProvinceCityDistrictListClientRequestReply(ServiceCallImpl serviceCall, GetProvinceCityDistrictListRequest request,
                                           GetProvinceCityDistrictListResponseListener callback) {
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
        // Reuses the stream when it is already a DataOutputStream, so the encoder writes straight
        // to it instead of through a second wrapper.
        DataOutputStream stream = (os instanceof DataOutputStream) ? (DataOutputStream)os : new DataOutputStream(os);
        Encoder encoder = new GetProvinceCityDistrictListRequestDefaultEncoder();
        encoder.encode(request, stream);
    }
    
    @Override
    public void consumeReply(InputStream is, ServiceCall sc) throws IOException {
        super.consumeReply(is, sc);
        DataInputStream dis = (is instanceof DataInputStream) ? (DataInputStream)is : new DataInputStream(is);
        // The branch chosen here decides whether the rest of the stream is parsed as an exception
        // or as the string array.
        if (DefaultDecoder.isErrorResponse(dis)) {
            ApplicationException e = DefaultDecoder.decodeApplicationException(dis);
            callback.error(e, serviceCall);
        } else {
            Vector response = (Vector)DefaultDecoder.getArrayInstance(DefaultDecoder.getStringInstance()).decode(dis, null);
            // Marks the call as finished before the listener sees the data, so completed runs on a
            // call already flagged as fully received.
            serviceCall.allDataReceived();
            callback.completed(response, serviceCall);
        }
    }
    
}
