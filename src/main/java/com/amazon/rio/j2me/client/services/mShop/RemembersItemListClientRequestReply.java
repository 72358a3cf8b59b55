/*
 * Sends a RemembersItemListRequest and streams the reply to a RemembersItemListResponseListener
 * piece by piece rather than as one object. produceRequestData ties the wrapper serviceCall to the
 * transport call sc and writes the request with its own encoder. consumeReply either reports a
 * decoded application exception, or hands the stream to the list decoder with this object as its
 * StreamedResponseListener. The decoder then calls back into aboutToReceiveArrayOfSize and
 * receivedObject as it reads. Completion is signalled only from receivedObject.
 */
package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.codec.Decoder;
import com.amazon.rio.j2me.client.codec.DefaultDecoder;
import com.amazon.rio.j2me.client.codec.Encoder;
import com.amazon.rio.j2me.client.codec.RemembersItemListRequestDefaultEncoder;
import com.amazon.rio.j2me.client.codec.RemembersItemListResponseDefaultDecoder;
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

public class RemembersItemListClientRequestReply extends BaseClientRequestReply implements StreamedResponseListener {

    private final RemembersItemListRequest request;
    private final RemembersItemListResponseListener callback;

    public RemembersItemListClientRequestReply(ServiceCallImpl serviceCall,
            RemembersItemListRequest request, RemembersItemListResponseListener callback) {
        super(serviceCall);
        this.request = request;
        this.callback = callback;
    }

    protected ResponseListener getCallback() {
        return callback;
    }

    public void produceRequestData(OutputStream os, ServiceCall sc) throws IOException {
        serviceCall.setUnderlyingCall(sc);
        DataOutputStream stream;
        if (os instanceof DataOutputStream) {
            stream = (DataOutputStream) os;
        } else {
            stream = new DataOutputStream(os);
        }

        Encoder encoder = new RemembersItemListRequestDefaultEncoder();
        encoder.encode(request, stream);
    }

    public void consumeReply(InputStream is, ServiceCall sc) throws IOException {
        super.consumeReply(is, sc);
        DataInputStream dis;
        if (is instanceof DataInputStream) {
            dis = (DataInputStream) is;
        } else {
            dis = new DataInputStream(is);
        }

        if (DefaultDecoder.isErrorResponse(dis)) {
            ApplicationException e = DefaultDecoder.decodeApplicationException(dis);
            callback.error(e, serviceCall);
        } else {
            Decoder decoder = new RemembersItemListResponseDefaultDecoder();
            // The return value is not used. Every decoded value reaches the listener through the
            // two callback methods below.
            decoder.decode(dis, this);
        }
    }

    /**
     * @see com.amazon.rio.j2me.client.codec.StreamedResponseListener#aboutToReceiveArrayOfSize(int, int[])
     */
    public void aboutToReceiveArrayOfSize(int elements, int[] pathToArray) {
        // Forwards only the element count. pathToArray is dropped, so the listener is not told
        // whether the items array or the images array follows.
        callback.aboutToReceiveArrayOfSize(elements, serviceCall);
    }

    /**
     * @see com.amazon.rio.j2me.client.codec.StreamedResponseListener#receivedObject(Object, int[])
     */
    public void receivedObject(Object object, int[] pathToObject) {
        // An empty path marks the end of the whole response: allDataReceived runs first, then
        // completed.
        if (pathToObject.length < 1) {
            serviceCall.allDataReceived();
            callback.completed(serviceCall);
        } else {
            // The first path entry is the field number in the response record. For array fields,
            // the second entry is the element index; for example, path {1, 3} delivers item 3
            // through receivedRemembersItem.
            switch (pathToObject[0]) {

                case 0: // totalCount
                    callback.receivedTotalCount((Integer) object, serviceCall);
                    break;

                case 1: // items
                    // A path of length 1 refers to the array as a whole and is ignored; only
                    // elements that carry an index are forwarded.
                    if (pathToObject.length > 1) {
                        callback.receivedRemembersItem((RemembersItem) object, pathToObject[1], serviceCall);
                    }
                    break;

                case 2: // images
                    if (pathToObject.length > 1) {
                        callback.receivedImage((byte[]) object, pathToObject[1], serviceCall);
                    }
                    break;

                // Any other field number throws an unchecked RuntimeException out of this
                // callback.
                default:
                    throw new RuntimeException("Unexpected field number " + pathToObject[0] + " for record of Rio type 'Remembers_Item_List_Response'");
            }
        }
    }

}
