/*
 * Sends a friends search request and streams the decoded friends response to a
 * SearchFriendsResponseListener. produceRequestData records the transport call on the shared
 * serviceCall and encodes the request. consumeReply lets the base class see the reply, then either
 * reports an application error or runs the response decoder with this object as its streaming
 * listener. receivedObject routes each decoded value by its field number and signals completed
 * once an empty path arrives.
 */
package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.codec.Decoder;
import com.amazon.rio.j2me.client.codec.DefaultDecoder;
import com.amazon.rio.j2me.client.codec.Encoder;
import com.amazon.rio.j2me.client.codec.SocialNetworkingFriendsRequestDefaultEncoder;
import com.amazon.rio.j2me.client.codec.SocialNetworkingFriendsResponseDefaultDecoder;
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

public class SearchFriendsClientRequestReply
    extends BaseClientRequestReply
    implements StreamedResponseListener
{
    /**
     * Friends search parameters written by the encoder in produceRequestData.
     */
    private final SocialNetworkingFriendsRequest request;
    /**
     * Receives the total count, each person result, errors and completion.
     */
    private final SearchFriendsResponseListener callback;
    
    public SearchFriendsClientRequestReply( ServiceCallImpl serviceCall,
                                            SocialNetworkingFriendsRequest request,
                                            SearchFriendsResponseListener callback )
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
        // Links the transport call to serviceCall before any bytes are written; listeners are
        // given serviceCall in every callback.
        serviceCall.setUnderlyingCall(sc);
        
        DataOutputStream dos;
        // Reuses the caller's stream when it already is a DataOutputStream instead of wrapping it
        // again.
        if (os instanceof DataOutputStream) {
            dos = (DataOutputStream) os;
        }
        else {
            dos = new DataOutputStream(os);
        }
        
        
        Encoder encoder = new SocialNetworkingFriendsRequestDefaultEncoder();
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
        
        
        // An error reply is decoded into an ApplicationException and passed to error; the
        // streaming decoder is skipped, so completed is not reached on this path.
        if (DefaultDecoder.isErrorResponse(dis)) {
            ApplicationException e = DefaultDecoder.decodeApplicationException(dis);
            callback.error(e, serviceCall);
        }
        else {
            Decoder decoder = new SocialNetworkingFriendsResponseDefaultDecoder();
            // The decoder reports each value back through receivedObject with a path naming its
            // field.
            decoder.decode(dis, this);
        }
    }

    public void aboutToReceiveArrayOfSize(int size, int[] path)
    {
        // The array's path is not passed on, only its size.
        callback.aboutToReceiveArrayOfSize(size, serviceCall);
    }
    
    public void receivedObject(Object data, int[] path)
    {
        // An empty path marks the end of the whole record
        if (path.length < 1) {
            // Marks the call as fully received before telling the listener it has completed.
            serviceCall.allDataReceived();
            callback.completed(serviceCall);
            return;
        }
        
        // Field 0 is the single total count; field 1 is an array of PersonResult whose index is
        // path[1], so path {1, 0} delivers the first person with index 0.
        switch (path[0]) {
        case 0: callback.receivedTotalCount((Integer) data,
                                           serviceCall);
        break;
        
        case 1: 
            // A path of length one here has no element index, and the value is dropped.
            if (path.length > 1) {
                callback.receivedPersonResult((PersonResult) data,
                                              path[1],
                                              serviceCall);
            }
        break;
            
        default:
            // Any other field number is unexpected for this record, and decoding stops with an
            // unchecked exception.
            throw new RuntimeException("Unexpected field number " + path[0] + " for " +
                                       "record of Rio type 'Social_Networking_Friends_Response'");
        }
    }
}
