/*
 * Sends a new-account request and hands the reply to a NewAccountResponseListener. The transport
 * first calls produceRequestData, which records its call on the shared serviceCall and writes the
 * request through NewAccountRequestDefaultEncoder. It later calls consumeReply, which either
 * passes a decoded ApplicationException to callback.error or decodes the whole body as a
 * LoginResponse for callback.completed. The serviceCall, request and callback are fixed at
 * construction and used by both steps.
 */
package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.codec.DefaultDecoder;
import com.amazon.rio.j2me.client.codec.Encoder;
import com.amazon.rio.j2me.client.codec.LoginResponseDefaultDecoder;
import com.amazon.rio.j2me.client.codec.NewAccountRequestDefaultEncoder;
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

public class NewAccountClientRequestReply extends BaseClientRequestReply {

    private final NewAccountRequest request;
    private final NewAccountResponseListener callback;
    
    public NewAccountClientRequestReply(final ServiceCallImpl serviceCall, final NewAccountRequest request, final NewAccountResponseListener callback) {
        super(serviceCall);
        this.request = request;
        this.callback = callback;
    }

    protected ResponseListener getCallback() {
        return callback;
    }

	public void produceRequestData(final OutputStream os, final ServiceCall sc)
			throws IOException {
        // Links sc to serviceCall before any bytes are written, since both callbacks in
        // consumeReply receive serviceCall and not the sc argument.
        serviceCall.setUnderlyingCall(sc);
        
        final DataOutputStream stream;
        // Reuses the stream when it already is a DataOutputStream instead of layering a second
        // wrapper over it.
        if (os instanceof DataOutputStream) {
            stream = (DataOutputStream) os;
        }
        else {
            stream = new DataOutputStream(os);
        }
        
        final Encoder encoder = new NewAccountRequestDefaultEncoder();
        
        encoder.encode(request, stream);
	}

	public void consumeReply(final InputStream is, final ServiceCall sc)
			throws IOException {
		 super.consumeReply(is, sc);

	        final DataInputStream dis;
	        if (is instanceof DataInputStream) {
	            dis = (DataInputStream) is;
	        }
	        else {
	            dis = new DataInputStream(is);
	        }
	        
	        if (DefaultDecoder.isErrorResponse(dis)) {
	            final ApplicationException e = DefaultDecoder.decodeApplicationException(dis);
	            callback.error(e, serviceCall);
	        }
	        else {
	            // non-streamed: decode the whole response at once
	            final LoginResponse response;
	            // The decoder gets a null listener, so it returns the whole record at once; the
	            // cast to LoginResponse matches what callback.completed accepts.
	            response = (LoginResponse)new LoginResponseDefaultDecoder().decode(dis, null);

	            // allDataReceived is reached only on this success path, and it runs before the
	            // listener sees the response.
	            serviceCall.allDataReceived();
	            callback.completed(response, serviceCall);
	        }
	}

}
