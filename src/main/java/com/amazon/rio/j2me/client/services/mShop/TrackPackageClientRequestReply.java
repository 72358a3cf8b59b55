/*
 * Runs one package-tracking call. produceRequestData encodes the TrackPackageRequest onto the
 * outgoing stream, and consumeReply reads the reply and decodes either an application error or a
 * complete TrackingSummary. The constructor fixes the request and the callback in final fields, so
 * each instance serves a single request. A reply that decodes without an IOException reaches the
 * callback through either error or completed.
 */
package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.codec.Decoder;
import com.amazon.rio.j2me.client.codec.DefaultDecoder;
import com.amazon.rio.j2me.client.codec.Encoder;
import com.amazon.rio.j2me.client.codec.TrackPackageRequestDefaultEncoder;
import com.amazon.rio.j2me.client.codec.TrackingSummaryDefaultDecoder;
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

public class TrackPackageClientRequestReply extends BaseClientRequestReply {
	private final TrackPackageRequest request;
	private final TrackPackageResponseListener callback;

	public TrackPackageClientRequestReply(ServiceCallImpl _serviceCall,
			TrackPackageRequest _request,
			TrackPackageResponseListener _callback) {
		super(_serviceCall);
		request = _request;
		callback = _callback;
	}

	protected ResponseListener getCallback() {
		return callback;
	}

	public void produceRequestData(OutputStream os, ServiceCall sc) throws IOException
	{
	 	// Hands the transport-level call to the wrapping serviceCall before any bytes are written.
	 	serviceCall.setUnderlyingCall(sc);
	 	DataOutputStream dos;
	 	// Reuses the stream when it already is a DataOutputStream instead of stacking a second
	 	// wrapper on it.
	 	if (os instanceof DataOutputStream)
	 		dos = (DataOutputStream) os;
	 	else
	 		dos = new DataOutputStream(os);

	 	Encoder encoder = new TrackPackageRequestDefaultEncoder();
	 	encoder.encode(request, dos);
	}

	public void consumeReply(InputStream is, ServiceCall sc) throws IOException
	{
	 	// Lets the base class see the reply before the body is decoded here.
	 	super.consumeReply(is, sc);

	 	DataInputStream dis;
	 	if (is instanceof DataInputStream)
	 		dis = (DataInputStream) is;
	 	else
	 		dis = new DataInputStream(is);

	 	// An error reply is decoded into an ApplicationException and sent to callback.error, and
	 	// completed is not called for it.
	 	if (DefaultDecoder.isErrorResponse(dis))
	 	{
	 		ApplicationException exception = DefaultDecoder.decodeApplicationException(dis);
	 		callback.error(exception, serviceCall);
	 	}
	 	else
	 	{
    	 	Decoder decoder = new TrackingSummaryDefaultDecoder();
	 	 	// Decoded in one piece with a null listener, so the callback gets the whole
	 	 	// TrackingSummary at once rather than in parts.
	 	 	TrackingSummary response = (TrackingSummary) decoder.decode(dis, null);
		 	// allDataReceived runs before completed, so the call is marked done before the
		 	// callback sees the result.
		 	serviceCall.allDataReceived();
		 	callback.completed(response, serviceCall);
	 	}
	}
}
