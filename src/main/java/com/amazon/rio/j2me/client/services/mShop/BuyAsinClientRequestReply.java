/*
 * Sends a buy request for an item and delivers the decoded purchase order to a
 * BuyAsinResponseListener. produceRequestData ties the shared serviceCall to the low-level call
 * and encodes the stored BuyAsinRequest. consumeReply then reads the reply stream: an error reply
 * becomes an ApplicationException passed to callback.error, and any other reply is decoded as a
 * PurchaseOrderResponse and passed to callback.completed. Of the two methods, only
 * produceRequestData sets the underlying call on serviceCall.
 */
package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.codec.BuyAsinRequestDefaultEncoder;
import com.amazon.rio.j2me.client.codec.Decoder;
import com.amazon.rio.j2me.client.codec.DefaultDecoder;
import com.amazon.rio.j2me.client.codec.Encoder;
import com.amazon.rio.j2me.client.codec.PurchaseOrderResponseDefaultDecoder;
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

public class BuyAsinClientRequestReply extends BaseClientRequestReply {
    
    private final BuyAsinRequest request;
    private final BuyAsinResponseListener callback;
    
    public BuyAsinClientRequestReply(ServiceCallImpl serviceCall, BuyAsinRequest request, BuyAsinResponseListener callback) {
        super(serviceCall);
        this.request = request;
        this.callback = callback;
    }
    
    /**
     * Hands the listener to the base class; the cast widens to the listener's super-interface, so
     * it cannot fail.
     */
    protected ResponseListener getCallback() {
        return (ResponseListener) callback;
    }
    
    public void produceRequestData(OutputStream os, ServiceCall sc) throws IOException {
    	serviceCall.setUnderlyingCall(sc);
    	// Reuses the stream if it is already a DataOutputStream, so an existing wrapper is not
    	// wrapped again.
    	DataOutputStream stream = (os instanceof DataOutputStream)? (DataOutputStream) os : new DataOutputStream(os);
        Encoder encoder = new BuyAsinRequestDefaultEncoder();
        encoder.encode(request, stream); 
    }
    
    public void consumeReply(InputStream is, ServiceCall sc) throws IOException {
    	// The base class handles the reply first, and only then is the stream read here.
    	super.consumeReply(is, sc);
        DataInputStream dis;
        if(is instanceof DataInputStream) {            
        	dis = (DataInputStream) is;
        } else {
        	dis = new DataInputStream(is);
        }
        
    	// The same stream decides the branch, and each branch calls exactly one listener method
    	// once.
    	if(DefaultDecoder.isErrorResponse(dis)) {
    		ApplicationException e = DefaultDecoder.decodeApplicationException(dis);
    		callback.error(e, serviceCall);
    	} else {
	        Decoder d = new PurchaseOrderResponseDefaultDecoder();
	        PurchaseOrderResponse response = (PurchaseOrderResponse) d.decode(dis, null);
	    	// allDataReceived runs before completed, and it does not run at all on the error path.
	    	serviceCall.allDataReceived();
	    	callback.completed(response, serviceCall);
    	}
    }
}
