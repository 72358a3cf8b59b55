/*
 * Sends a GroupRequest for the category grid and streams the reply back as CategoryCell objects.
 * produceRequestData ties the transport call to the shared serviceCall and encodes the request.
 * consumeReply either hands an ApplicationException to the listener or runs an array decoder that
 * calls back into this object as its StreamedResponseListener. Those callbacks,
 * aboutToReceiveArrayOfSize and receivedObject, pass the array size, each cell and finally
 * completion on to the CategoryGridResponseListener, always with the same serviceCall.
 */
package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.codec.CategoryCellDefaultDecoder;
import com.amazon.rio.j2me.client.codec.Decoder;
import com.amazon.rio.j2me.client.codec.DefaultDecoder;
import com.amazon.rio.j2me.client.codec.Encoder;
import com.amazon.rio.j2me.client.codec.GroupRequestDefaultEncoder;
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

public class CategoryGridClientRequestReply extends
        BaseClientRequestReply implements
        StreamedResponseListener
{

    // Callback to send result to
    private final CategoryGridResponseListener callback;

    // The request to send to the server
    private final GroupRequest request;

    public CategoryGridClientRequestReply(
            ServiceCallImpl serviceCall_,
            GroupRequest request_,
            CategoryGridResponseListener callback_)
    {
        super(serviceCall_);
        request = request_;
        callback = callback_;
    }

    protected ResponseListener getCallback()
    {
        return callback;
    }

    /**
     * Must run before consumeReply: it stores sc as the underlying call of the serviceCall object
     * that every listener callback later receives.
     */
    public void produceRequestData(OutputStream os, ServiceCall sc) throws IOException
    {
        serviceCall.setUnderlyingCall(sc);

        // Reuses the stream when it is already a DataOutputStream and wraps it otherwise, so the
        // encoder always writes through a DataOutputStream.
        DataOutputStream dos = (os instanceof DataOutputStream)
                ? (DataOutputStream) os
                : new DataOutputStream(os);

        Encoder e = new GroupRequestDefaultEncoder();

        e.encode(request, dos);
    }

    public void consumeReply(InputStream is, ServiceCall sc) throws IOException
    {
        super.consumeReply(is, sc);

        DataInputStream dis = (is instanceof DataInputStream)
                ? (DataInputStream) is
                : new DataInputStream(is);

        // The error check comes first; on an error reply the listener gets only error(), and
        // neither the cell callbacks nor completed() are called.
        if (DefaultDecoder.isErrorResponse(dis))
        {
            ApplicationException ae = DefaultDecoder.decodeApplicationException(dis);

            callback.error(ae, serviceCall);
        }
        else
        {
            // The array decoder uses CategoryCellDefaultDecoder for each element and reports
            // progress to this object, which is passed in as the streaming listener.
            Decoder ad = DefaultDecoder.getArrayInstance(new CategoryCellDefaultDecoder());

            ad.decode(dis, this);
        }
    }

    /**
     * Only the top-level size is forwarded; the nested sizes array is dropped.
     */
    public void aboutToReceiveArrayOfSize(int size, int sizes[])
    {
        callback.aboutToReceiveArrayOfSize(size, serviceCall);
    }

    /**
     * An empty indexes array marks the end of the top-level array; otherwise indexes[0] is the
     * cell's position, so a cell arriving with indexes {2} is forwarded as index 2.
     * allDataReceived runs before completed, so the call is already marked finished when the
     * listener hears of it.
     */
    public void receivedObject(Object data, int indexes[])
    {
        // Top level object is an array
        if (indexes.length < 1)
        {
            // All data has been received, so this is our 'setDone' call
            serviceCall.allDataReceived();

            callback.completed(serviceCall);
        }
        else
        {
            // Send each cell to the callback as it arrives
            callback.receivedCategoryCell((CategoryCell) data, indexes[0], serviceCall);
        }
    }
}
