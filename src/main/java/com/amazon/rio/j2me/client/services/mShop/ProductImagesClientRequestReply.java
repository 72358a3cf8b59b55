/*
 * Carries one product-images call whose reply is streamed rather than returned whole.
 * produceRequestData encodes the ProductImagesRequest. consumeReply either reports an application
 * error or starts an array decoder with this object as its StreamedResponseListener. The decoder
 * then calls aboutToReceiveArrayOfSize and receivedObject, which turn each path-tagged element
 * into per-image calls on the ProductImagesResponseListener.
 */
package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.codec.Decoder;
import com.amazon.rio.j2me.client.codec.DefaultDecoder;
import com.amazon.rio.j2me.client.codec.Encoder;
import com.amazon.rio.j2me.client.codec.ProductImagesRequestDefaultEncoder;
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

public class ProductImagesClientRequestReply extends BaseClientRequestReply implements StreamedResponseListener {

    private final ProductImagesRequest request;
    private final ProductImagesResponseListener callback;

    public ProductImagesClientRequestReply(ServiceCallImpl serviceCall, ProductImagesRequest request, ProductImagesResponseListener callback) {
        super(serviceCall);
        this.request = request;
        this.callback = callback;
    }

        @Override
    protected  ResponseListener getCallback() {
        return callback;
    }

    @Override
    public  void produceRequestData(OutputStream os, ServiceCall sc) throws IOException {
        serviceCall.setUnderlyingCall(sc);
        DataOutputStream stream = (os instanceof DataOutputStream) ? (DataOutputStream) os : new DataOutputStream(os);
        Encoder encoder = new ProductImagesRequestDefaultEncoder();
        encoder.encode(request, stream);
    }

    @Override
    public  void consumeReply(InputStream is, ServiceCall sc) throws IOException {
        // The base class's reply handling runs before the error check reads the stream.
        super.consumeReply(is, sc);
        DataInputStream dis = (is instanceof DataInputStream) ? (DataInputStream) is : new DataInputStream(is);
        if (DefaultDecoder.isErrorResponse(dis)) {
            ApplicationException e = DefaultDecoder.decodeApplicationException(dis);
            callback.error(e, serviceCall);
        } else  {
            // Builds an array decoder whose elements are octet arrays and hands it this object, so
            // images reach the listener one at a time instead of as a returned value.
            Decoder decoder = DefaultDecoder.getArrayInstance(DefaultDecoder.getOctetArrayInstance());
            decoder.decode(dis, this);
        }
    }

    /**
     * Forwards the announced element count and swaps the decoder's path for the service call.
     */
    public  void aboutToReceiveArrayOfSize(int size, int[] path) {
        callback.aboutToReceiveArrayOfSize(size, serviceCall);
    }

    public  void receivedObject(Object data, int[] path) {
        // An empty path means the whole array has been decoded; otherwise path[0] is the image index.
        if(path.length < 1) {
            // The call is marked fully received before the listener's completed runs.
            serviceCall.allDataReceived();
            callback.completed(serviceCall);
        } else {
            // Elements are cast to byte[] because the element decoder reads octet arrays; a path
            // of {2} is passed on as imageNumber 2.
            callback.receivedImage((byte[]) data, path[0], serviceCall);
        }
    }

}
