/*
 * Sends a SetGiftOptionsRequest and reports the reply to a SetGiftOptionsResponseListener.
 * produceRequestData attaches the transport call to serviceCall and encodes the request.
 * consumeReply then reads the reply stream and tests it for an error response. On success the body
 * is decoded as a PurchaseOrderResponse, not as a gift-specific type. That decoded order is what
 * the listener's completed receives.
 */
package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.codec.DefaultDecoder;
import com.amazon.rio.j2me.client.codec.Encoder;
import com.amazon.rio.j2me.client.codec.PurchaseOrderResponseDefaultDecoder;
import com.amazon.rio.j2me.client.codec.SetGiftOptionsRequestDefaultEncoder;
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

public class SetGiftOptionsClientRequestReply extends BaseClientRequestReply {

    private final SetGiftOptionsRequest request;
    private final SetGiftOptionsResponseListener callback;

    /**
     * The request object is stored by reference, so its Vectors and flags are read only when
     * produceRequestData encodes them.
     */
    public SetGiftOptionsClientRequestReply(ServiceCallImpl serviceCall, SetGiftOptionsRequest request, SetGiftOptionsResponseListener callback) {
        super(serviceCall);

        this.request = request;
        this.callback = callback;
    }

    /* (non-Javadoc)
     * @see com.amazon.rio.j2me.client.services.BaseClientRequestReply#getCallback()
     */
    protected ResponseListener getCallback() {
        return callback;
    }

    /**
     * setUnderlyingCall runs first, so serviceCall refers to this transport call from the start of
     * the write. A stream that is already a DataOutputStream is used as is.
     */
    public void produceRequestData(OutputStream os, ServiceCall call) throws IOException {
        serviceCall.setUnderlyingCall(call);

        DataOutputStream dos = (os instanceof DataOutputStream ? (DataOutputStream)os : new DataOutputStream(os));

        Encoder encoder = new SetGiftOptionsRequestDefaultEncoder();
        encoder.encode(request, dos);
    }

    /**
     * After base handling, exactly one listener method runs per reply. error receives the decoded
     * ApplicationException. completed receives the decoded order, and only after allDataReceived
     * has been called.
     */
    public void consumeReply(InputStream is, ServiceCall call) throws IOException {
        super.consumeReply(is, call);

        DataInputStream dis = (is instanceof DataInputStream ? (DataInputStream)is : new DataInputStream(is));

        if(DefaultDecoder.isErrorResponse(dis)) {
            ApplicationException e = DefaultDecoder.decodeApplicationException(dis);
            callback.error(e, serviceCall);
        }
        else {
            PurchaseOrderResponse ret = (PurchaseOrderResponse)(new PurchaseOrderResponseDefaultDecoder()).decode(dis, null);
            serviceCall.allDataReceived();
            callback.completed(ret, serviceCall);
        }
    }
}
