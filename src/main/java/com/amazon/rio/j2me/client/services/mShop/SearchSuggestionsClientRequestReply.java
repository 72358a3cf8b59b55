/*
 * Sends a search suggestions request and delivers the whole decoded response to a
 * SearchSuggestionsResponseListener in a single call instead of streaming it. produceRequestData
 * records the transport call on the shared serviceCall and encodes the request. consumeReply lets
 * the base class see the reply, then either reports an application error or decodes the complete
 * response object, marks the call fully received and passes the object to completed.
 */
package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.codec.DefaultDecoder;
import com.amazon.rio.j2me.client.codec.Encoder;
import com.amazon.rio.j2me.client.codec.SearchSuggestionsRequestDefaultEncoder;
import com.amazon.rio.j2me.client.codec.SearchSuggestionsResponseDefaultDecoder;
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

public class SearchSuggestionsClientRequestReply
    extends BaseClientRequestReply
{
    /**
     * Suggestions request parameters encoded by produceRequestData.
     */
    private final SearchSuggestionsRequest request;
    /**
     * Receives either the error or the finished response object through completed.
     */
    private final SearchSuggestionsResponseListener callback;
    
    public SearchSuggestionsClientRequestReply( ServiceCallImpl serviceCall,
                                                SearchSuggestionsRequest request,
                                                SearchSuggestionsResponseListener callback )
    {
        super(serviceCall);
        this.request = request;
        this.callback = callback;
    }
    
    @Override
    protected ResponseListener getCallback()
    {
        return callback;
    }
    
    @Override
    public void produceRequestData(OutputStream os, ServiceCall sc) throws IOException
    {
        // Links the transport call to serviceCall before encoding, since both callbacks receive
        // serviceCall.
        serviceCall.setUnderlyingCall(sc);
        
        DataOutputStream dos;
        // Reuses the stream when it is already a DataOutputStream.
        if (os instanceof DataOutputStream) {
            dos = (DataOutputStream) os;
        }
        else {
            dos = new DataOutputStream(os);
        }
        
        
        Encoder encoder = new SearchSuggestionsRequestDefaultEncoder();
        encoder.encode(request, dos);
    }
    
    @Override
    public void consumeReply(InputStream is, ServiceCall sc) throws IOException
    {
        super.consumeReply(is, sc);

        DataInputStream dis;
        if (is instanceof DataInputStream) {
            dis = (DataInputStream) is;
        }
        else {
            dis = new DataInputStream(is);
        }
        
        
        // An error reply is decoded into an ApplicationException for error, and completed is not
        // called on this path.
        if (DefaultDecoder.isErrorResponse(dis)) {
            ApplicationException e = DefaultDecoder.decodeApplicationException(dis);
            callback.error(e, serviceCall);
        }
        else {
            SearchSuggestionsResponseDefaultDecoder decoder = new SearchSuggestionsResponseDefaultDecoder();
            // With a null listener the decoder returns the response as one object, so this class
            // needs no streaming callbacks.
            SearchSuggestionsResponse responseObject = (SearchSuggestionsResponse)decoder.decode(dis, null);
            
            // The call is flagged fully received before the listener gets the response.
            serviceCall.allDataReceived();
            callback.completed(responseObject, serviceCall);
        }
    }

}
