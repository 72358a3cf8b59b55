/*
 * Requests similar items and streams the reply to a GetSimilarItemsResponseListener piece by piece
 * instead of building one response object. produceRequestData records the underlying call and
 * encodes the SimilarItemsRequest. consumeReply then either reports a decoded ApplicationException
 * or runs SimilarItemsResponseDefaultDecoder with this object as its StreamedResponseListener. The
 * decoder calls back into aboutToReceiveArrayOfSize and receivedObject, and receivedObject routes
 * each value to the listener by the field number at the head of the path.
 */
package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.codec.Decoder;
import com.amazon.rio.j2me.client.codec.DefaultDecoder;
import com.amazon.rio.j2me.client.codec.Encoder;
import com.amazon.rio.j2me.client.codec.SimilarItemsRequestDefaultEncoder;
import com.amazon.rio.j2me.client.codec.SimilarItemsResponseDefaultDecoder;
import com.amazon.rio.j2me.client.codec.StreamedResponseListener;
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

public class GetSimilarItemsClientRequestReply extends BaseClientRequestReply implements StreamedResponseListener {
    private final SimilarItemsRequest request;
    private final GetSimilarItemsResponseListener callback;

    public GetSimilarItemsClientRequestReply(ServiceCallImpl serviceCall, SimilarItemsRequest request,
                                           GetSimilarItemsResponseListener callback) {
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
        DataOutputStream stream = (os instanceof DataOutputStream) ? (DataOutputStream)os : new DataOutputStream(os);
        Encoder encoder = new SimilarItemsRequestDefaultEncoder();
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
            Decoder decoder = new SimilarItemsResponseDefaultDecoder();
            // Passing this makes the decoder push each field to receivedObject as it is read; the
            // return value of decode is not used.
            decoder.decode(dis, this);
        }
    }
    
    @Override
    public void aboutToReceiveArrayOfSize(int size, int[] path){
            // The path is dropped, so the listener learns the array size but not which field the
            // array belongs to.
            callback.aboutToReceiveArrayOfSize(size, serviceCall);
    }
    
    @Override
    public void receivedObject(Object data, int[] path){
        // An empty path marks the end of the whole record, so the call is flagged fully received
        // and then completed fires.
        if (path.length < 1) {
            serviceCall.allDataReceived();
            callback.completed(serviceCall);
        } else
        switch(path[0]) {
            case 0 : callback.receivedTotalCount((Integer)data, serviceCall);
                break;
            // Array fields carry the element index in path[1]. For path {1, 4} the item is
            // delivered as index 4, and a path {1} with no index is skipped.
            case 1 :  if (path.length > 1 ) callback.receivedSimilarItem((SearchResult)data, path[1], serviceCall);
                break;
            case 2 :  if (path.length > 1 ) callback.receivedImage((byte [])data, path[1], serviceCall);
                break;
            case 3 : callback.receivedDatasetInfo((KeyValuePair)data, serviceCall);
                break;
            default : throw new RuntimeException("Unexpected field number " + path[0] + " for record of Rio type 'Similar_Items_Response'");   
        }
        
    }
    
}
