package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.codec.Decoder;
import com.amazon.rio.j2me.client.codec.DefaultDecoder;
import com.amazon.rio.j2me.client.codec.Encoder;
import com.amazon.rio.j2me.client.codec.ImageResponseDefaultDecoder;
import com.amazon.rio.j2me.client.codec.ImagesRequestDefaultEncoder;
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

/**
 * Streams image results: the array decoder reports each element back to this object instead of
 * returning a Vector.
 */
public class ImagesClientRequestReply extends BaseClientRequestReply implements StreamedResponseListener {
    private final ImagesRequest request;
    private final ImagesResponseListener callback;

    public ImagesClientRequestReply(ServiceCallImpl serviceCall, ImagesRequest request, ImagesResponseListener callback) {
    	super(serviceCall);
    	
        this.request = request;
        this.callback = callback;
    }

    /**
     * Returns the call-back for this request
     */
    protected ResponseListener getCallback() {
        return callback;
    }

    /**
     * Encodes the request data into the given stream. The data must be compatible with the target service.
     */
    public void produceRequestData(OutputStream os, ServiceCall sc) throws IOException  {
        // Set the underlying service call so that the request/reply is linked with the service call
        serviceCall.setUnderlyingCall(sc);

        // Convert the output stream to a data output stream if required
        DataOutputStream dataOutputStream = ((os instanceof DataOutputStream) ? ((DataOutputStream) os) : new DataOutputStream(os));

        // Encode the request
        Encoder encoder = new ImagesRequestDefaultEncoder();
        encoder.encode(request, dataOutputStream);
    }

    /**
     * Decodes the response data from the given stream. The data must be compatible with the source service.
     */
    public void consumeReply(InputStream is, ServiceCall sc) throws IOException {
        super.consumeReply(is, sc);

        // Convert the input stream to a data input stream if required
        DataInputStream dataInputStream = ((is instanceof DataInputStream) ? ((DataInputStream) is) : new DataInputStream(is));

        // Decode the response
        if (DefaultDecoder.isErrorResponse(dataInputStream)) {
            ApplicationException exception = DefaultDecoder.decodeApplicationException(dataInputStream);
            // On an error reply completed is never called and no elements are delivered.
            callback.error(exception, serviceCall);
        } else {
            Decoder decoder = DefaultDecoder.getArrayInstance(new ImageResponseDefaultDecoder());
            // Passing this as the listener drives aboutToReceiveArrayOfSize and receivedObject
            // below; the decoder's return value is ignored.
            decoder.decode(dataInputStream, this);
        }
    }

    /**
     * Called prior to parsing the array list.
     */
    public void aboutToReceiveArrayOfSize(int size, int[] path) {
        // The path is dropped; the listener only learns the element count, before any element
        // arrives.
        callback.aboutToReceiveArrayOfSize(size, serviceCall);
    }

    /**
     * Called upon receiving the array list data in parsed format.
     */
    public void receivedObject(Object data, int[] path) {
        // An empty path marks the end of the stream, so allDataReceived and then completed fire
        // here.
        if (path.length < 1) { // Reached the end of streaming data
            serviceCall.allDataReceived();
            callback.completed(serviceCall);
        } else {
            // path[0] is passed on as the listener's int argument. The cast throws
            // ClassCastException if an element is not an ImageResponse.
            callback.receivedImageResponse((ImageResponse) data, path[0], serviceCall);
        }
    }
}
