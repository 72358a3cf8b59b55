/*
 * Runs a trade-in search call with streamed decoding. produceRequestData encodes a SearchRequest,
 * and consumeReply either reports an ApplicationException or hands the reply body to a
 * SearchResultsDefaultDecoder with this object as its StreamedResponseListener. The decoder then
 * calls aboutToReceiveArrayOfSize and receivedObject as parts arrive, and each call is forwarded
 * to the callback with serviceCall in place of the path. An empty path marks the end and triggers
 * completion.
 */
package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.codec.Decoder;
import com.amazon.rio.j2me.client.codec.DefaultDecoder;
import com.amazon.rio.j2me.client.codec.Encoder;
import com.amazon.rio.j2me.client.codec.SearchRequestDefaultEncoder;
import com.amazon.rio.j2me.client.codec.SearchResultsDefaultDecoder;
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

public class TradeInSearchClientRequestReply extends BaseClientRequestReply implements StreamedResponseListener {
	private final SearchRequest request;
	private final TradeInSearchResponseListener callback;

	public TradeInSearchClientRequestReply(ServiceCallImpl _serviceCall,
			SearchRequest _request,
			TradeInSearchResponseListener _callback) {
		super(_serviceCall);
		request = _request;
		callback = _callback;
	}

	protected ResponseListener getCallback() {
		return callback;
	}

	public void produceRequestData(OutputStream os, ServiceCall sc) throws IOException
	{
	 	// Binds the transport call to serviceCall before anything is written.
	 	serviceCall.setUnderlyingCall(sc);
	 	DataOutputStream dos;
	 	if (os instanceof DataOutputStream)
	 		dos = (DataOutputStream) os;
	 	else
	 		dos = new DataOutputStream(os);

	 	Encoder encoder = new SearchRequestDefaultEncoder();
	 	encoder.encode(request, dos);
	}

	public void consumeReply(InputStream is, ServiceCall sc) throws IOException
	{
	 	super.consumeReply(is, sc);

	 	DataInputStream dis;
	 	if (is instanceof DataInputStream)
	 		dis = (DataInputStream) is;
	 	else
	 		dis = new DataInputStream(is);

	 	if (DefaultDecoder.isErrorResponse(dis))
	 	{
	 		ApplicationException exception = DefaultDecoder.decodeApplicationException(dis);
	 		callback.error(exception, serviceCall);
	 	}
	 	else
	 	{
    	 	Decoder decoder = new SearchResultsDefaultDecoder();
	 	 	// Nothing is returned here; results reach the callback only through the listener
	 	 	// methods below, one part at a time.
	 	 	decoder.decode(dis, this);
	 	}
	}

	public void aboutToReceiveArrayOfSize(int size, int[] path)
	{
		// The path is dropped, so the callback learns the array size but not which field the array
		// belongs to.
		callback.aboutToReceiveArrayOfSize(size, serviceCall);
	}

	public void receivedObject(Object data, int[] path)
	{
		// allDataReceived runs before completed, so the call is marked finished before the
		// callback runs.
		if (path.length < 1)
		{
			// END OF DATA
			serviceCall.allDataReceived();
			callback.completed(serviceCall);
		}
		else switch(path[0])
		{
		case 0:
			// Fields 0 and 4 are single values and need no index; the data is cast to the expected
			// type, so an object of another type fails with ClassCastException.
			callback.receivedCounts((SearchResultsCounts) data, serviceCall);
			break;
		case 1:
			// path[1] is the element index, so the path {1, 3} delivers a SearchResult with index
			// 3; a path of length one under fields 1 to 3 gets no callback.
			if (path.length > 1)
				callback.receivedSearchResult((SearchResult) data, path[1], serviceCall);
			break;
		case 2:
			if (path.length > 1)
				callback.receivedImage((byte[]) data, path[1], serviceCall);
			break;
		case 3:
			if (path.length > 1)
				callback.receivedCategoryResult((CategoryResult) data, path[1], serviceCall);
			break;
		case 4:
			callback.receivedQueryDescriptor((QueryDescriptor) data, serviceCall);
			break;
		default:
			// Any field number outside 0 to 4 throws a RuntimeException out of this listener
			// method.
			throw new RuntimeException("Unexpected field number " + path[0] + " for record of Rio type 'Search_Results'");
		}
	}
}
