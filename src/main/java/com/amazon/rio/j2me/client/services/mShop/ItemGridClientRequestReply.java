/*
 * Sends a CategoryRequest and streams back an array of ProductQuickview items to an
 * ItemGridResponseListener. produceRequestData encodes the request onto the outgoing stream.
 * consumeReply then either reports a decoded ApplicationException or hands the stream to an array
 * decoder, which calls back into this object as it reads. The decoder reports the array size
 * first, then passes each item with its index, and a final call with an empty path triggers
 * completion. Every listener call carries the ServiceCallImpl held by the base class, not the raw
 * call passed in.
 */
package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.codec.CategoryRequestDefaultEncoder;
import com.amazon.rio.j2me.client.codec.Decoder;
import com.amazon.rio.j2me.client.codec.DefaultDecoder;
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

public class ItemGridClientRequestReply extends BaseClientRequestReply implements
                                                                             StreamedResponseListener {
    private final CategoryRequest request;
    private final ItemGridResponseListener callback;
    
    public ItemGridClientRequestReply(final ServiceCallImpl serviceCall, final CategoryRequest request, final ItemGridResponseListener callback) {
        super(serviceCall);
        this.request = request;
        this.callback = callback;
    }
                                             
    @Override
    protected ResponseListener getCallback() {
        return callback;
    }

    @Override
    public void produceRequestData(final OutputStream os, final ServiceCall sc) throws IOException {
        // Binds the wrapper to the call that carries this request before any request bytes are
        // written.
        serviceCall.setUnderlyingCall(sc);
        final DataOutputStream stream;
        // Reuses the stream when it is already a DataOutputStream, so no second wrapper is layered
        // on it.
        if(os instanceof DataOutputStream) {
            stream = (DataOutputStream)os;
        } else {
            stream = new DataOutputStream(os);
        }
        final Encoder encoder = new CategoryRequestDefaultEncoder();
        encoder.encode(this.request, stream);
    }
    
    @Override
    public void consumeReply(final InputStream is, final ServiceCall sc) throws IOException {
        super.consumeReply(is, sc);
        final DataInputStream dis;
        if(is instanceof DataInputStream) {
            dis = (DataInputStream)is;
        } else {
            dis = new DataInputStream(is);
        }
    
        // An error reply ends here: the listener gets error and receives no size, item or
        // completed calls for this reply.
        if(DefaultDecoder.isErrorResponse(dis)) {
            final ApplicationException e = DefaultDecoder.decodeApplicationException(dis);
            callback.error(e, serviceCall);
        } else {
            // Passing this object as the listener makes the decoder drive
            // aboutToReceiveArrayOfSize and receivedObject while it reads.
            final Decoder decoder =
                DefaultDecoder.getArrayInstance(new ProductQuickviewDefaultDecoder());
            decoder.decode(dis, this);
        }
    }

    /**
     * The decoder's path argument is ignored, and only the size is forwarded to the listener.
     */
    public void aboutToReceiveArrayOfSize (int size, int[] path)
    {
        callback.aboutToReceiveArrayOfSize (size, serviceCall);
    }

    public void receivedObject (Object o, int[] context)
    {
        // an empty path marks the end of the streamed array
        if (context.length < 1) {
            // The call is marked fully received before the listener hears completed.
            serviceCall.allDataReceived();
            callback.completed(serviceCall);
        } else {
            // The first path element is the item's position, so a path of {3} delivers the object
            // to the listener as index 3.
            callback.receivedProductQuickview ((ProductQuickview) o, context[0], serviceCall);
        }
    }
}
