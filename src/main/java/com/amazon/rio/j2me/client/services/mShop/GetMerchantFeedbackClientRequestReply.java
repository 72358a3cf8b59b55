/*
 * Requests merchant feedback. produceRequestData encodes a MerchantFeedbackRequest, and
 * consumeReply decodes either an application error or a single MerchantFeedbackResponse record.
 * Decoding finishes before the listener is called, so completed gets the whole response at once.
 * The listener receives the ServiceCallImpl kept by the base class rather than the transport call
 * handed to these methods. produceRequestData links the two calls before anything is written.
 */
package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.codec.Decoder;
import com.amazon.rio.j2me.client.codec.DefaultDecoder;
import com.amazon.rio.j2me.client.codec.Encoder;
import com.amazon.rio.j2me.client.codec.MerchantFeedbackRequestDefaultEncoder;
import com.amazon.rio.j2me.client.codec.MerchantFeedbackResponseDefaultDecoder;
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

public class GetMerchantFeedbackClientRequestReply extends BaseClientRequestReply {

	private final MerchantFeedbackRequest request;
	private final GetMerchantFeedbackResponseListener callback;

	public GetMerchantFeedbackClientRequestReply(
                                  ServiceCallImpl serviceCall,
			MerchantFeedbackRequest request,
			GetMerchantFeedbackResponseListener callback) {
                super(serviceCall);
                this.request = request;
		this.callback = callback;
	}


	/**
	 * Lets the base class reach the listener through the shared ResponseListener type.
	 */
	protected ResponseListener getCallback() {
		return callback;
	}

	public void produceRequestData(OutputStream outputStream, ServiceCall serviceCall) throws IOException {
                this.serviceCall.setUnderlyingCall(serviceCall);
                DataOutputStream encodingStream;
		// An existing DataOutputStream is used as is; any other stream is wrapped.
		// DataOutputStream keeps no buffer of its own, so no flush is needed for the bytes to
		// reach outputStream.
		if (outputStream instanceof DataOutputStream) {
			encodingStream = (DataOutputStream) outputStream;
		} else {
			encodingStream = new DataOutputStream(outputStream);
		}
		Encoder requestRioEncoder = new MerchantFeedbackRequestDefaultEncoder();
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
		// An error reply goes only to error; allDataReceived and completed are skipped.
		if (DefaultDecoder.isErrorResponse(decodingStream)) {
			ApplicationException appException = DefaultDecoder.decodeApplicationException(decodingStream);
			this.callback.error(appException, this.serviceCall);
                } else {
			final Decoder get_Merchant_FeedbackResponseDecoder = new MerchantFeedbackResponseDefaultDecoder();
			// Passing null as the listener makes the decoder return the finished record instead of
			// streaming its parts.
			MerchantFeedbackResponse response = (MerchantFeedbackResponse) get_Merchant_FeedbackResponseDecoder.decode(decodingStream, null);
                        // The call is marked fully received before the listener is told of the
                        // result.
                        this.serviceCall.allDataReceived();
                        this.callback.completed(response, this.serviceCall);
                }
	}
}
