/*
 * Sends a list-items request and streams the reply back piece by piece. produceRequestData encodes
 * the GetListItemsRequest onto the outgoing stream. consumeReply either reports an application
 * error or hands the stream to a decoder that calls back into this object as each part is read.
 * receivedObject routes each part to the matching listener method by the field number in path, and
 * an empty path ends the reply. Every listener call receives the ServiceCallImpl kept by the base
 * class, not the transport-level call passed into these methods.
 */
package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.codec.Decoder;
import com.amazon.rio.j2me.client.codec.DefaultDecoder;
import com.amazon.rio.j2me.client.codec.Encoder;
import com.amazon.rio.j2me.client.codec.GetListItemsRequestDefaultEncoder;
import com.amazon.rio.j2me.client.codec.GetListItemsResponseDefaultDecoder;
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

public class GetListItemsClientRequestReply extends BaseClientRequestReply implements StreamedResponseListener {

	private final GetListItemsRequest request;
	private final GetListItemsResponseListener callback;

	public GetListItemsClientRequestReply(
                                  ServiceCallImpl serviceCall,
			GetListItemsRequest request,
			GetListItemsResponseListener callback) {
                super(serviceCall);
                this.request = request;
		this.callback = callback;
	}


	/**
	 * Exposes the listener to BaseClientRequestReply under the shared ResponseListener type.
	 */
	protected ResponseListener getCallback() {
		return callback;
	}

	/**
	 * Links the transport call to the wrapped ServiceCallImpl before writing. An existing
	 * DataOutputStream is reused rather than wrapped a second time.
	 */
	public void produceRequestData(OutputStream outputStream, ServiceCall serviceCall) throws IOException {
                this.serviceCall.setUnderlyingCall(serviceCall);
                DataOutputStream encodingStream;
		if (outputStream instanceof DataOutputStream) {
			encodingStream = (DataOutputStream) outputStream;
		} else {
			encodingStream = new DataOutputStream(outputStream);
		}
		Encoder requestRioEncoder = new GetListItemsRequestDefaultEncoder();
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
		// When the reply is an error record, the listener gets only error; allDataReceived and
		// completed are not reached.
		if (DefaultDecoder.isErrorResponse(decodingStream)) {
			ApplicationException appException = DefaultDecoder.decodeApplicationException(decodingStream);
			this.callback.error(appException, this.serviceCall);
                } else {
			final Decoder get_List_Items_ResponseDecoder = new GetListItemsResponseDefaultDecoder();
                        // This object is passed as the streamed listener, so results arrive
                        // through aboutToReceiveArrayOfSize and receivedObject rather than as a
                        // return value.
                        get_List_Items_ResponseDecoder.decode(decodingStream, this);
                }
	}

        public void aboutToReceiveArrayOfSize(int arraySize, int[] path) {
            // The path is dropped here, so the listener learns an array size without being told
            // which field it belongs to.
            this.callback.aboutToReceiveArrayOfSize(arraySize, this.serviceCall);
        }

        public void receivedObject(Object o, int[] path) {
            // An empty path marks the end of the whole record, and the call is marked fully
            // received before completed is invoked.
            if(path.length < 1) {
                this.serviceCall.allDataReceived();
                this.callback.completed(this.serviceCall);
            } else {
            switch(path[0]) {
            case 0:
                this.callback.receivedListList((ListList)o, this.serviceCall);
                break;
            case 1:
                this.callback.receivedTotalCount((Integer)o, this.serviceCall);
                break;
            case 2:
                // For an element, path[1] is its index within the array; for example, path {2, 4}
                // delivers item 4. A path of length one is ignored here.
                if(path.length > 1) {
                    this.callback.receivedListItem((ListItem)o, path[1], this.serviceCall);
                }
                break;
            case 3:
                if(path.length > 1) {
                    this.callback.receivedImage((byte[])o, path[1], this.serviceCall);
                }
                break;
            default:
                // A field number outside 0 to 3 is treated as a decoding failure and aborts with
                // an unchecked exception.
                throw new RuntimeException("Unexpected field number " + path[0] + " for record of Rio type 'Get_List_Items_Response'");
            }
            }

        }
}
