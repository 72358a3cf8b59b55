/*
 * Sends a registry search request and streams the decoded response to a
 * SearchRegistriesResponseListener. produceRequestData records the transport call on the shared
 * serviceCall and encodes the request. consumeReply lets the base class see the reply first, then
 * either reports an application error or decodes the response with this object as the streaming
 * listener. receivedObject maps each field number to a listener method, and an empty path ends the
 * stream with completed.
 */
package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.codec.Decoder;
import com.amazon.rio.j2me.client.codec.DefaultDecoder;
import com.amazon.rio.j2me.client.codec.Encoder;
import com.amazon.rio.j2me.client.codec.SearchRegistriesRequestDefaultEncoder;
import com.amazon.rio.j2me.client.codec.SearchRegistriesResponseDefaultDecoder;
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

public class SearchRegistriesClientRequestReply
    extends BaseClientRequestReply
    implements StreamedResponseListener
{
    /**
     * Registry search parameters, encoded into the request body by produceRequestData.
     */
    private final SearchRegistriesRequest request;
    /**
     * Listener that receives each decoded field, array sizes, errors and completion.
     */
    private final SearchRegistriesResponseListener callback;
    
    public SearchRegistriesClientRequestReply( ServiceCallImpl serviceCall,
                                               SearchRegistriesRequest request,
                                               SearchRegistriesResponseListener callback )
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
        // Records the transport call on serviceCall first; every callback is passed that same
        // serviceCall.
        serviceCall.setUnderlyingCall(sc);
        
        DataOutputStream dos;
        // An existing DataOutputStream is used directly instead of being wrapped a second time.
        if (os instanceof DataOutputStream) {
            dos = (DataOutputStream) os;
        }
        else {
            dos = new DataOutputStream(os);
        }
        
        
        Encoder encoder = new SearchRegistriesRequestDefaultEncoder();
        encoder.encode(request, dos);
    }
    
    @Override
    public void consumeReply(InputStream is, ServiceCall sc) throws IOException
    {
        // The base class sees the reply first, and reading continues on the same stream.
        super.consumeReply(is, sc);

        DataInputStream dis;
        if (is instanceof DataInputStream) {
            dis = (DataInputStream) is;
        }
        else {
            dis = new DataInputStream(is);
        }
        
        
        // An error reply is read as an ApplicationException and sent to error, and the response
        // decoder does not run.
        if (DefaultDecoder.isErrorResponse(dis)) {
            ApplicationException e = DefaultDecoder.decodeApplicationException(dis);
            callback.error(e, serviceCall);
        }
        else {
            Decoder decoder = new SearchRegistriesResponseDefaultDecoder();
            // The decoder calls back into aboutToReceiveArrayOfSize and receivedObject on this
            // object as it reads each value.
            decoder.decode(dis, this);
        }
    }

    public void aboutToReceiveArrayOfSize(int size, int[] path)
    {
        // Only the array size reaches the listener; the path that says which array it is gets
        // dropped.
        callback.aboutToReceiveArrayOfSize(size, serviceCall);
    }
    
    public void receivedObject(Object data, int[] path)
    {
        // An empty path marks the end of the whole record
        if (path.length < 1) {
            // The call is marked fully received before the listener's completed runs.
            serviceCall.allDataReceived();
            callback.completed(serviceCall);
            return;
        }
        
        // Fields 0 and 1 are single values, a Boolean and an Integer; fields 2 and 3 are arrays of
        // PersonResult and image bytes indexed by path[1]. For example, path {3, 2} delivers the
        // third image with index 2.
        switch (path[0]) {
        case 0: callback.receivedMatchedPeopleReturned((Boolean) data,
                                                       serviceCall);
        break;
        case 1: callback.receivedTotalCount((Integer) data,
                                            serviceCall);
        break;
        
        case 2: 
            // Without a second path element there is no index, so the value is skipped.
            if (path.length > 1) {
                callback.receivedPersonResult((PersonResult) data,
                                              path[1],
                                              serviceCall);
            }
        break;
        case 3: 
            if (path.length > 1) {
                callback.receivedImage((byte[]) data,
                               path[1],
                               serviceCall);
            }
        break;
            
        default:
            // Field numbers outside 0 to 3 do not belong to this record, and decoding stops with
            // an unchecked exception.
            throw new RuntimeException("Unexpected field number " + path[0] + " for " +
                                       "record of Rio type 'Search_Registries_Response'");
        }
    }
}
