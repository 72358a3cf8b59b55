/*
 * Runs one quickview service call. It writes the request Vector as an array of strings, then reads
 * the reply in one of two ways: an error is passed to the listener's error method, and anything
 * else is decoded as a streamed array of ProductQuickview records. This object is the stream
 * decoder's listener, so it receives each array event and forwards it to the
 * QuickviewResponseListener along with the wrapped service call.
 */
package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.codec.Decoder;
import com.amazon.rio.j2me.client.codec.DefaultDecoder;
import com.amazon.rio.j2me.client.codec.DefaultEncoder;
import com.amazon.rio.j2me.client.codec.Encoder;
import com.amazon.rio.j2me.client.codec.ProductQuickviewDefaultDecoder;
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
import java.util.Vector;

public class QuickviewClientRequestReply extends BaseClientRequestReply implements StreamedResponseListener {
	private final Vector request;
	private final QuickviewResponseListener callback;

	public QuickviewClientRequestReply(final ServiceCallImpl serviceCall,
			final Vector request, final QuickviewResponseListener callback) {
		super(serviceCall);
		this.request = request;
		this.callback = callback;
	}

	protected ResponseListener getCallback() {
		return callback;
	}

	public void produceRequestData(final OutputStream os, final ServiceCall sc)
			throws IOException {
		// Binds the transport-level call into the wrapper; every callback in this class hands
		// listeners this.serviceCall, not sc.
		this.serviceCall.setUnderlyingCall(sc);

		final DataOutputStream stream = (os instanceof DataOutputStream) ? (DataOutputStream) os
				: new DataOutputStream(os);

        final Encoder encoder = DefaultEncoder.getArrayInstance(DefaultEncoder
                .getStringInstance());
        encoder.encode(request, stream);

	}

	public void consumeReply(final InputStream is, final ServiceCall sc)
			throws IOException {
		super.consumeReply(is, sc);

		final DataInputStream dis = (is instanceof DataInputStream) ? (DataInputStream) is
				: new DataInputStream(is);
		if (DefaultDecoder.isErrorResponse(dis)) {
			final ApplicationException e = DefaultDecoder
					.decodeApplicationException(dis);

			this.callback.error(e, this.serviceCall);
		} else {
            final Decoder decoder = DefaultDecoder
                    .getArrayInstance(new ProductQuickviewDefaultDecoder());
            decoder.decode(dis, this);
        }
	}

	// Streaming receive interface
	public void aboutToReceiveArrayOfSize(final int size, final int[] path) {
		this.callback.aboutToReceiveArrayOfSize(size, this.serviceCall);
	}

	public void receivedObject(final Object data, final int[] path) {
		// An empty path marks the end of the top-level array, so the call is flagged as fully
		// received before completed is signalled. Otherwise path[0] becomes the element index: for
		// example, path {2} delivers the record as index 2.
		if (path.length < 1) {
			this.serviceCall.allDataReceived();
			this.callback.completed(this.serviceCall);
		} else {
			callback.receivedProductQuickview((ProductQuickview) data, path[0],
					this.serviceCall);
		}
	}
}
