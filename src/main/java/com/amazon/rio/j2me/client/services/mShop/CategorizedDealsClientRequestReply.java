/*
 * Requests categorized deals and streams the reply to the listener piece by piece, not as one
 * object. produceRequestData encodes the stored request. consumeReply either reports an
 * ApplicationException or runs CategorizedDealsResponseDefaultDecoder with this object as its
 * StreamedResponseListener, so the decoder's callbacks come back through aboutToReceiveArrayOfSize
 * and receivedObject. Those methods route each piece by its path array to the matching listener
 * method.
 */
package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.codec.CategorizedDealsRequestDefaultEncoder;
import com.amazon.rio.j2me.client.codec.CategorizedDealsResponseDefaultDecoder;
import com.amazon.rio.j2me.client.codec.Decoder;
import com.amazon.rio.j2me.client.codec.DefaultDecoder;
import com.amazon.rio.j2me.client.codec.Encoder;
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

public class CategorizedDealsClientRequestReply extends BaseClientRequestReply implements StreamedResponseListener {
    
    private final CategorizedDealsRequest request;
    private final CategorizedDealsResponseListener callback;
    
    public CategorizedDealsClientRequestReply(ServiceCallImpl serviceCall, CategorizedDealsRequest request, CategorizedDealsResponseListener callback) {
        super(serviceCall);
        this.request = request;
        this.callback = callback;
    }
    
    protected ResponseListener getCallback() {
        return (ResponseListener) callback;
    }
    
    public void produceRequestData(OutputStream os, ServiceCall sc) throws IOException {
    	serviceCall.setUnderlyingCall(sc);
    	// Wraps the output stream only when it is not already a DataOutputStream.
    	DataOutputStream stream = (os instanceof DataOutputStream)? (DataOutputStream) os : new DataOutputStream(os);
        Encoder encoder = new CategorizedDealsRequestDefaultEncoder();
        encoder.encode(request, stream); 
    }
    
    public void consumeReply(InputStream is, ServiceCall sc) throws IOException {
    	super.consumeReply(is, sc);
        DataInputStream dis;
        if(is instanceof DataInputStream) {            
        	dis = (DataInputStream) is;
        } else {
        	dis = new DataInputStream(is);
        }
    	// On an error reply, nothing is streamed, and allDataReceived is never called.
    	if(DefaultDecoder.isErrorResponse(dis)) {
    		ApplicationException e = DefaultDecoder.decodeApplicationException(dis);
    		callback.error(e, serviceCall);
    	} else {
	        Decoder d = new CategorizedDealsResponseDefaultDecoder();
	        // Unlike non-streaming handlers, this does not call allDataReceived right after
	        // decoding; that happens in receivedObject when an empty path arrives.
	        d.decode(dis, (StreamedResponseListener)this);
    	}
    }
    
    public void aboutToReceiveArrayOfSize(int size, int[] path) {
        // The path is dropped, so the listener learns the size but not which array it belongs to.
        callback.aboutToReceiveArrayOfSize(size, serviceCall);
    }
    
    public void receivedObject(Object data, int[] path) {
        // An empty path marks the end of the record: the call is marked received and completed is
        // called. For example, path {0, 3} delivers the CategoryDeals at index 3, {1} delivers the
        // cache expiry, and {} finishes.
        if(path.length < 1) {
            serviceCall.allDataReceived();
            callback.completed(serviceCall);
            return;
        }
        
        // path[0] selects the field of the response record.
        switch(path[0]) {
            case  0:
                // A path of just {0} has no element index, so nothing is passed on.
                if(path.length > 1) {
                    this.callback.receivedCategoryDeals((CategoryDeals) data, path[1], serviceCall);
                }
                break;
            case  1:
                // The value is cast to Integer, so any other type throws a ClassCastException
                // here.
                this.callback.receivedMsToCacheExpires((Integer) data, serviceCall);
                break;
            default:
                // An unknown field number stops processing with an exception rather than being
                // skipped.
                throw new RuntimeException("Unexpected field number " + path[0] + " for record of Rio type 'Categorized_Deals_Response'");
        }
    }
}
