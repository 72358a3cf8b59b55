/*
 * Fetches the addresses available for one-click ordering. produceRequestData writes the Null
 * request through NullDefaultEncoder. consumeReply decodes the reply either as an application
 * error or as an array of OneClickAddress records. The full array is built before completed runs
 * and is handed over as a Vector. Listener calls carry the ServiceCallImpl kept by the base class,
 * which produceRequestData first links to the transport call.
 */
package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.codec.Decoder;
import com.amazon.rio.j2me.client.codec.DefaultDecoder;
import com.amazon.rio.j2me.client.codec.Encoder;
import com.amazon.rio.j2me.client.codec.NullDefaultEncoder;
import com.amazon.rio.j2me.client.codec.OneClickAddressDefaultDecoder;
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

public class GetOneClickAddressesClientRequestReply extends BaseClientRequestReply {

	private final Null request;
	private final GetOneClickAddressesResponseListener callback;

	public GetOneClickAddressesClientRequestReply(
                                  ServiceCallImpl serviceCall,
			Null request,
			GetOneClickAddressesResponseListener callback) {
                super(serviceCall);
                this.request = request;
		this.callback = callback;
	}


	/**
	 * Returns the listener under the common ResponseListener type for use by the base class.
	 */
	protected ResponseListener getCallback() {
		return callback;
	}

	public void produceRequestData(OutputStream outputStream, ServiceCall serviceCall) throws IOException {
                this.serviceCall.setUnderlyingCall(serviceCall);
                DataOutputStream encodingStream;
		// Reuses a stream that is already a DataOutputStream and wraps any other, so the encoder
		// always writes through one data stream.
		if (outputStream instanceof DataOutputStream) {
			encodingStream = (DataOutputStream) outputStream;
		} else {
			encodingStream = new DataOutputStream(outputStream);
		}
		Encoder requestRioEncoder = new NullDefaultEncoder();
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
		// For an error record only error is reported; the success steps below are never reached.
		if (DefaultDecoder.isErrorResponse(decodingStream)) {
			ApplicationException appException = DefaultDecoder.decodeApplicationException(decodingStream);
			this.callback.error(appException, this.serviceCall);
                } else {
			final Decoder one_Click_AddressesResponseDecoder = DefaultDecoder.getArrayInstance(new OneClickAddressDefaultDecoder());
			// With null in place of a streamed listener, the decoder returns the whole array. Each
			// element is read by OneClickAddressDefaultDecoder.
			Vector response = (Vector) one_Click_AddressesResponseDecoder.decode(decodingStream, null);
                        // The call is flagged as fully received before completed is invoked.
                        this.serviceCall.allDataReceived();
                        this.callback.completed(response, this.serviceCall);
                }
	}
}
