package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.codec.AdvSearchRequestDefaultEncoder;
import com.amazon.rio.j2me.client.codec.AdvSearchResponseDefaultDecoder;
import com.amazon.rio.j2me.client.codec.Decoder;
import com.amazon.rio.j2me.client.codec.DefaultDecoder;
import com.amazon.rio.j2me.client.codec.Encoder;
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
 * Sends an advanced search request and acts as the decoder's listener itself, passing the main
 * results and then each page image to the callback as they arrive.
 */
public class AdvSearchClientRequestReply
    extends BaseClientRequestReply
    implements StreamedResponseListener
{
    private final AdvSearchRequest request;
    private final AdvSearchResponseListener callback;

    public AdvSearchClientRequestReply( ServiceCallImpl serviceCall,
                                        AdvSearchRequest request,
                                        AdvSearchResponseListener callback )
    {
        super(serviceCall);
        this.request = request;
        this.callback = callback;
    }

    @Override
    protected ResponseListener getCallback()
    {
        return callback;
    }

    @Override
    public void produceRequestData(OutputStream os, ServiceCall sc) throws IOException
    {
        // Binds the transport call to serviceCall before any request bytes are written.
        serviceCall.setUnderlyingCall(sc);

        DataOutputStream dos;
        // Reuses the stream if it already is a DataOutputStream instead of wrapping it again.
        if (os instanceof DataOutputStream) {
            dos = (DataOutputStream) os;
        }
        else {
            dos = new DataOutputStream(os);
        }


        Encoder encoder = new AdvSearchRequestDefaultEncoder();
        encoder.encode(request, dos);
    }

    @Override
    public void consumeReply(InputStream is, ServiceCall sc) throws IOException
    {
        // The base class handles the reply first; only after that is the body read from the same
        // stream.
        super.consumeReply(is, sc);

        DataInputStream dis;
        if (is instanceof DataInputStream) {
            dis = (DataInputStream) is;
        }
        else {
            dis = new DataInputStream(is);
        }


        // An error reply carries an ApplicationException in place of results, so the callback gets
        // error() and no completed().
        if (DefaultDecoder.isErrorResponse(dis)) {
            ApplicationException e = DefaultDecoder.decodeApplicationException(dis);
            callback.error(e, serviceCall);
        }
        else {
            Decoder decoder = new AdvSearchResponseDefaultDecoder();
            decoder.decode(dis, this);
        }
    }

    public void aboutToReceiveArrayOfSize(int size, int[] path)
    {
        callback.aboutToReceiveArrayOfSize(size, serviceCall);
    }

    /**
     * path[0] is the field number in Adv_Search_Response, and path[1], if present, is the element
     * index in the pages array. For example, path {1, 3} delivers the fourth image.
     */
    public void receivedObject(Object data, int[] path)
    {
        // An empty path marks the end of the whole record
        if (path.length < 1) {
            serviceCall.allDataReceived();
            callback.completed(serviceCall);
            return;
        }

        switch (path[0]) {
        case 0: callback.receivedMainResults((AdvSearchResults) data,
                                             serviceCall);
        break;

        // Array elements need an index, so a path of length one for this field is ignored.
        case 1:
            if (path.length > 1) {
                callback.receivedImage((byte[]) data,
                                       path[1],
                                       serviceCall);
            }
        break;

        // Any field number other than 0 and 1 aborts decoding with an unchecked exception.
        default:
            throw new RuntimeException("Unexpected field number " + path[0] + " for " +
                                       "record of Rio type 'Adv_Search_Response'");
        }
    }
}
