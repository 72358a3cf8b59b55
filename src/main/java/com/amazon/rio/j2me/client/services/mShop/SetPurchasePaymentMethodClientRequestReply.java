/*
 * Sends a SetPaymentRequest to change the purchase's payment method and reports the reply to a
 * SetPurchasePaymentMethodResponseListener. produceRequestData ties the transport call to
 * serviceCall and encodes the cart id, method and payment id. consumeReply reads the reply and
 * checks it for an error response. It then hands the listener either a decoded
 * ApplicationException or a decoded PurchaseOrderResponse.
 */
package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.codec.DefaultDecoder;
import com.amazon.rio.j2me.client.codec.Encoder;
import com.amazon.rio.j2me.client.codec.PurchaseOrderResponseDefaultDecoder;
import com.amazon.rio.j2me.client.codec.SetPaymentRequestDefaultEncoder;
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

public class SetPurchasePaymentMethodClientRequestReply extends BaseClientRequestReply {
    private final SetPaymentRequest request;
    private final SetPurchasePaymentMethodResponseListener callback; 

    /**
     * The request is kept by reference, so its cartId, paymentMethod and paymentId are read only
     * when produceRequestData encodes them.
     */
    public SetPurchasePaymentMethodClientRequestReply(ServiceCallImpl serviceCall, SetPaymentRequest request, SetPurchasePaymentMethodResponseListener callback) {
        super(serviceCall);
        
        this.request = request;
        this.callback = callback;
    }
    
    /* (non-Javadoc)
     * @see com.amazon.rio.j2me.client.services.BaseClientRequestReply#getCallback()
     */
    protected ResponseListener getCallback() {
        // Gives the base class access to the listener that consumeReply notifies.
        return callback;
    }

    /**
     * The transport call is set on serviceCall before anything is written. A stream that is
     * already a DataOutputStream is used without another wrapper.
     */
    public void produceRequestData(OutputStream os, ServiceCall call) throws IOException {
        serviceCall.setUnderlyingCall(call);
        
        DataOutputStream dos = (os instanceof DataOutputStream ? (DataOutputStream)os : new DataOutputStream(os));
        
        Encoder encoder = new SetPaymentRequestDefaultEncoder();
        encoder.encode(request, dos);
    }

    /**
     * After base handling, each reply calls exactly one listener method. On success,
     * allDataReceived runs before completed receives the decoded order. On an error response,
     * error receives the decoded exception.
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
