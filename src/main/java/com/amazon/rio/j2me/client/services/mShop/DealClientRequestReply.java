/*
 * Fetches one deal and delivers it piece by piece. produceRequestData binds the shared serviceCall
 * to the transport call and encodes the DealRequest. consumeReply either sends an
 * ApplicationException to error() or runs the decoder with this object as its streamed listener.
 * The decoder then calls receivedObject back on the same thread of work. So receivedDeal and
 * completed happen inside the decode call, and consumeReply returns only after the decoder
 * finishes.
 */
package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.codec.DealRequestDefaultEncoder;
import com.amazon.rio.j2me.client.codec.Decoder;
import com.amazon.rio.j2me.client.codec.DefaultDecoder;
import com.amazon.rio.j2me.client.codec.Encoder;
import com.amazon.rio.j2me.client.codec.RedeemDealResponseDefaultDecoder;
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
 * Streams the reply: the Deal reaches the listener through receivedDeal, and completed follows
 * once the decoder reports the end with an empty path. The reply has the same shape as the
 * redeemDeal reply, so its decoder is reused.
 */
public class DealClientRequestReply extends BaseClientRequestReply implements StreamedResponseListener {
    private final DealRequest request;
    private final DealResponseListener callback;

    public DealClientRequestReply(final ServiceCallImpl serviceCall,
            final DealRequest request,
            final DealResponseListener callback) {
        super(serviceCall);
        this.request = request;
        this.callback = callback;
    }

    protected ResponseListener getCallback() {
        return callback;
    }

    public void produceRequestData(final OutputStream os, final ServiceCall sc)
            throws IOException {
        // Links the shared serviceCall to the transport call before the request is written.
        this.serviceCall.setUnderlyingCall(sc);

        // Uses os directly when it already is a DataOutputStream; otherwise it wraps it.
        final DataOutputStream stream = (os instanceof DataOutputStream) ? (DataOutputStream) os
                : new DataOutputStream(os);

        final Encoder encoder = new DealRequestDefaultEncoder();
        encoder.encode(request, stream);

    }

    public void consumeReply(final InputStream is, final ServiceCall sc)
            throws IOException {
        // The base class handling comes before the error check reads from the stream.
        super.consumeReply(is, sc);

        final DataInputStream dis = (is instanceof DataInputStream) ? (DataInputStream) is
                : new DataInputStream(is);
        // On an error reply, the streamed decoder never runs, so neither receivedDeal nor
        // completed fires.
        if (DefaultDecoder.isErrorResponse(dis)) {
            final ApplicationException e = DefaultDecoder
                    .decodeApplicationException(dis);

            this.callback.error(e, this.serviceCall);
        } else {
            final Decoder decoder = new RedeemDealResponseDefaultDecoder();
            // Passing this as the listener makes the decoder report each part through
            // receivedObject. Its return value is not used.
            decoder.decode(dis, this);
        }
    }

    // Streaming receive interface
    public void aboutToReceiveArrayOfSize(final int size, final int[] path) {
    }

    /**
     * Path is the field position reported by the decoder. For example, path {} ends the reply,
     * path {0} is the Deal field, and path {3} throws "Unexpected field number 3 for record of Rio
     * type 'Deal_Response'".
     */
    public void receivedObject(final Object data, final int[] path) {
        if (path.length < 1) {
            // allDataReceived comes before the payload-less completed, so the listener sees a
            // finished call.
            this.serviceCall.allDataReceived();
            this.callback.completed(this.serviceCall);
        } else {
            switch (path[0]) {
                case 0:
                    callback.receivedDeal((Deal) data, this.serviceCall);
                    break;
                // Any field number other than 0 throws a RuntimeException from inside decode, and
                // consumeReply passes it on to its caller.
                default:
                    throw new RuntimeException("Unexpected field number "
                            + path[0] + " for record of Rio type '"
                            + "Deal_Response" + "'");
            }
        }
    }
}
