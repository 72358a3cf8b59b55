/*
 * Carries one photo search call: produceRequestData encodes the PhotoSearchRequest onto the
 * outgoing stream, and consumeReply reads the reply as either an application error or a decoded
 * RemembersItem. Both outcomes go to the PhotoSearchResponseListener given at construction,
 * together with the shared ServiceCallImpl wrapper. The transport-level ServiceCall is attached to
 * that wrapper only in produceRequestData.
 */
package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.codec.DefaultDecoder;
import com.amazon.rio.j2me.client.codec.Encoder;
import com.amazon.rio.j2me.client.codec.PhotoSearchRequestDefaultEncoder;
import com.amazon.rio.j2me.client.codec.RemembersItemDefaultDecoder;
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

public class PhotoSearchClientRequestReply extends BaseClientRequestReply {

    private final PhotoSearchRequest request;
    private final PhotoSearchResponseListener callback;

    public PhotoSearchClientRequestReply(ServiceCallImpl serviceCall, PhotoSearchRequest request, PhotoSearchResponseListener callback) {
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
        // Reuses the stream when it already is a DataOutputStream instead of wrapping it a second
        // time.
        DataOutputStream stream = (os instanceof DataOutputStream) ? (DataOutputStream) os : new DataOutputStream(os);
        Encoder encoder = new PhotoSearchRequestDefaultEncoder();
        encoder.encode(request, stream);
    }

    @Override
    public  void consumeReply(InputStream is, ServiceCall sc) throws IOException {
        // The base class's reply handling runs before any reply bytes are read here.
        super.consumeReply(is, sc);
        DataInputStream dis = (is instanceof DataInputStream) ? (DataInputStream) is : new DataInputStream(is);
        if (DefaultDecoder.isErrorResponse(dis)) {
            ApplicationException e = DefaultDecoder.decodeApplicationException(dis);
            callback.error(e, serviceCall);
        } else  {
            // No streaming listener is passed, so the whole RemembersItem is built before the
            // callback sees it.
            RemembersItem response = (RemembersItem) new RemembersItemDefaultDecoder().decode(dis, null);
            // Only the success branch marks the call as fully received; the error branch reports
            // straight to callback.error.
            serviceCall.allDataReceived();
            callback.completed(response, serviceCall);
        }
    }

}
