/*
 * Sends a recommended-items request and decodes the streamed reply, acting as the decoder's own
 * listener so each decoded field goes straight to the callback. produceRequestData links the call
 * and encodes the request. consumeReply reports an error reply through callback.error; otherwise
 * it hands the stream to the decoder. The decoder then calls back aboutToReceiveArrayOfSize and
 * receivedObject with a path of field numbers, and an empty path ends the record.
 */
package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.codec.Decoder;
import com.amazon.rio.j2me.client.codec.DefaultDecoder;
import com.amazon.rio.j2me.client.codec.Encoder;
import com.amazon.rio.j2me.client.codec.RecommendedItemsRequestDefaultEncoder;
import com.amazon.rio.j2me.client.codec.RecommendedItemsResponseDefaultDecoder;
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

public class GetRecommendedItemsClientRequestReply extends BaseClientRequestReply
        implements StreamedResponseListener {
    private final RecommendedItemsRequest request;
    private final GetRecommendedItemsResponseListener callback;

    public GetRecommendedItemsClientRequestReply(ServiceCallImpl serviceCall, RecommendedItemsRequest request,
                                           GetRecommendedItemsResponseListener callback) {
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
        // Links serviceCall to the transport call sc before any request data is written.
        serviceCall.setUnderlyingCall(sc);
        // An existing DataOutputStream is used as it is, so it is not wrapped a second time.
        DataOutputStream stream = (os instanceof DataOutputStream) ? (DataOutputStream)os
                : new DataOutputStream(os);
        Encoder encoder = new RecommendedItemsRequestDefaultEncoder();
        encoder.encode(request, stream);
    }

    @Override
    public void consumeReply(InputStream is, ServiceCall sc) throws IOException {
        super.consumeReply(is, sc);
        DataInputStream dis = (is instanceof DataInputStream) ? (DataInputStream)is : new DataInputStream(is);
        // In the error branch the decoder never runs, so receivedObject and completed are not
        // called for that reply.
        if (DefaultDecoder.isErrorResponse(dis)) {
            ApplicationException e = DefaultDecoder.decodeApplicationException(dis);
            callback.error(e, serviceCall);
        } else {
            Decoder decoder = new RecommendedItemsResponseDefaultDecoder();
            decoder.decode(dis, this);
        }
    }

    @Override
    public void aboutToReceiveArrayOfSize(int size, int[] path){
            // The path is dropped, so the listener gets only the size and cannot tell from it
            // which array field is starting.
            callback.aboutToReceiveArrayOfSize(size, serviceCall);
    }

    @Override
    public void receivedObject(Object data, int[] path){
        // An empty path marks the end of the whole record: allDataReceived is set before completed
        // is reported.
        if (path.length < 1) {
            serviceCall.allDataReceived();
            callback.completed(serviceCall);
        } else
        switch(path[0]) {
            // Field 0 is cast to Integer, so a value of another type throws ClassCastException
            // here.
            case 0 : callback.receivedInteger((Integer)data, serviceCall);
                break;
            // A one-element path for the array fields 1 to 3 is ignored; only indexed elements
            // reach the listener.
            case 1 :  if (path.length > 1 ) {
                    // path[1] is the element index, so path {1, 2} delivers the third search
                    // result.
                    callback.receivedSearchResult((SearchResult)data, path[1], serviceCall);
                }
                break;
            case 2 :  if (path.length > 1 ) {
                    callback.receivedImage((byte [])data, path[1], serviceCall);
                }
                break;
            case 3 :  if (path.length > 1 ) {
                    callback.receivedCategoryResult((CategoryResult)data, path[1], serviceCall);
                }
                break;
            case 4 : callback.receivedString((String)data, serviceCall);
                break;
            // Field numbers outside 0 to 4 abort with a RuntimeException.
            default : throw new RuntimeException("Unexpected field number " + path[0]
                    + " for record of Rio type 'Recommended_Items_Response'");
        }

    }

}
