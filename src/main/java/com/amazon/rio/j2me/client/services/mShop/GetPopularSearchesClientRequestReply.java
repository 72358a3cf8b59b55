/*
 * Fetches popular search terms. produceRequestData sends one Integer through a bounded integer
 * encoder, and consumeReply decodes either an application error or an array of strings. The full
 * array is built before completed runs and is passed along as a Vector of strings. Listener calls
 * carry the ServiceCallImpl kept by the base class, which is first linked to the transport call.
 */
package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.codec.Decoder;
import com.amazon.rio.j2me.client.codec.DefaultDecoder;
import com.amazon.rio.j2me.client.codec.DefaultEncoder;
import com.amazon.rio.j2me.client.codec.Encoder;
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
import java.util.Vector;

public class GetPopularSearchesClientRequestReply extends BaseClientRequestReply {

	private final Integer request;
	private final GetPopularSearchesResponseListener callback;

	public GetPopularSearchesClientRequestReply(
                                  ServiceCallImpl serviceCall,
			Integer request,
			GetPopularSearchesResponseListener callback) {
                super(serviceCall);
                this.request = request;
		this.callback = callback;
	}


	/**
	 * Exposes the listener to the base class as a ResponseListener.
	 */
	protected ResponseListener getCallback() {
		return callback;
	}

	public void produceRequestData(OutputStream outputStream, ServiceCall serviceCall) throws IOException {
                this.serviceCall.setUnderlyingCall(serviceCall);
                DataOutputStream encodingStream;
		if (outputStream instanceof DataOutputStream) {
			encodingStream = (DataOutputStream) outputStream;
		} else {
			encodingStream = new DataOutputStream(outputStream);
		}
		// The bounds -2147483648 and 2147483647 are exactly the range of a Java int, so any int
		// value lies inside them.
		Encoder requestRioEncoder = DefaultEncoder.getIntegerInstance(-2147483648L, 2147483647L);
		requestRioEncoder.encode(request, encodingStream);
	}

	public void consumeReply(InputStream inputStream, ServiceCall serviceCall) throws IOException {
                super.consumeReply(inputStream, serviceCall);
		DataInputStream decodingStream;
		if (inputStream instanceof DataInputStream) {
			decodingStream = (DataInputStream) inputStream;
		} else {
			decodingStream = new DataInputStream(inputStream);
		}
		// On an error reply the listener gets error and the success path is skipped.
		if (DefaultDecoder.isErrorResponse(decodingStream)) {
			ApplicationException appException = DefaultDecoder.decodeApplicationException(decodingStream);
			this.callback.error(appException, this.serviceCall);
                } else {
			final Decoder get_Popular_SearchesResponseDecoder = DefaultDecoder.getArrayInstance(DefaultDecoder.getStringInstance());
			// Each element is decoded as a string, and with a null listener the whole array is
			// returned at once.
			Vector response = (Vector) get_Popular_SearchesResponseDecoder.decode(decodingStream, null);
                        // The call is marked fully received before the listener gets the terms.
                        this.serviceCall.allDataReceived();
                        this.callback.completed(response, this.serviceCall);
                }
	}
}
