/*
 * Asks for the cart contents with a request body of the package's Null type and delivers the
 * decoded CartItems to a CartResponseListener. produceRequestData binds serviceCall to the
 * low-level call and writes the request with NullDefaultEncoder. consumeReply routes an error
 * reply to callback.error and decodes any other reply into CartItems for callback.completed.
 */
package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.codec.CartItemsDefaultDecoder;
import com.amazon.rio.j2me.client.codec.Decoder;
import com.amazon.rio.j2me.client.codec.DefaultDecoder;
import com.amazon.rio.j2me.client.codec.Encoder;
import com.amazon.rio.j2me.client.codec.NullDefaultEncoder;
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

public class CartClientRequestReply extends BaseClientRequestReply {
    
    /**
     * Even though the request body is of type Null, it is still stored and passed to its encoder
     * like any other request.
     */
    private final Null request;
    private final CartResponseListener callback;
    
    public CartClientRequestReply(ServiceCallImpl serviceCall, Null request, CartResponseListener callback) {
        super(serviceCall);
        this.request = request;
        this.callback = callback;
    }
    
    protected ResponseListener getCallback() {
        return (ResponseListener) callback;
    }
    
    public void produceRequestData(OutputStream os, ServiceCall sc) throws IOException {
    	serviceCall.setUnderlyingCall(sc);
    	// Creates a DataOutputStream wrapper only when the given stream is not one already.
    	DataOutputStream stream = (os instanceof DataOutputStream)? (DataOutputStream) os : new DataOutputStream(os);
        Encoder encoder = new NullDefaultEncoder();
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
        
    	// The error check reads the same stream as the decoder, so it must run first.
    	if(DefaultDecoder.isErrorResponse(dis)) {
    		ApplicationException e = DefaultDecoder.decodeApplicationException(dis);
    		callback.error(e, serviceCall);
    	} else {
	        Decoder d = new CartItemsDefaultDecoder();
	        CartItems response = (CartItems) d.decode(dis, null);
	    	// Runs before completed; the error branch never marks the call as received.
	    	serviceCall.allDataReceived();
	    	callback.completed(response, serviceCall);
    	}
    }
}
