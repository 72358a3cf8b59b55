/*
 * Sends an OrderShippingSpeedRequest and reports the reply to a
 * SetOrderShippingSpeedResponseListener. produceRequestData records the transport call in
 * serviceCall and encodes the request. consumeReply reads the reply stream and checks it for an
 * error response. It decodes either an ApplicationException or a PurchaseOrderResponse and passes
 * the result to the listener.
 */
package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.codec.DefaultDecoder;
import com.amazon.rio.j2me.client.codec.Encoder;
import com.amazon.rio.j2me.client.codec.OrderShippingSpeedRequestDefaultEncoder;
import com.amazon.rio.j2me.client.codec.PurchaseOrderResponseDefaultDecoder;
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

public class SetOrderShippingSpeedClientRequestReply extends BaseClientRequestReply {

    private final OrderShippingSpeedRequest request;
    private final SetOrderShippingSpeedResponseListener callback;

    /**
     * The request is held by reference and encoded only later, so changes made to it before
     * produceRequestData runs are what get sent.
     */
    public SetOrderShippingSpeedClientRequestReply(ServiceCallImpl serviceCall, OrderShippingSpeedRequest request, SetOrderShippingSpeedResponseListener callback) {
        super(serviceCall);

        this.request = request;
        this.callback = callback;
    }

    /* (non-Javadoc)
     * @see com.amazon.rio.j2me.client.services.BaseClientRequestReply#getCallback()
     */
    protected ResponseListener getCallback() {
        // Returns the same listener that consumeReply notifies, for use by the base class.
        return callback;
    }

    /**
     * The transport call is attached before encoding. A DataOutputStream passed in is reused, and
     * any other stream is wrapped once.
     */
    public void produceRequestData(OutputStream os, ServiceCall call) throws IOException {
        serviceCall.setUnderlyingCall(call);

        DataOutputStream dos = (os instanceof DataOutputStream ? (DataOutputStream)os : new DataOutputStream(os));

        Encoder encoder = new OrderShippingSpeedRequestDefaultEncoder();
        encoder.encode(request, dos);
    }

    /**
     * Base handling runs before the reply is read. On success, allDataReceived is called ahead of
     * completed with the decoded order. An error response skips that step and goes to error.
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
