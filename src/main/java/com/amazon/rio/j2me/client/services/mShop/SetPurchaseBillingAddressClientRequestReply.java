/*
 * Sends a SetAddressRequest as a billing-address change and reports the reply to a
 * SetPurchaseBillingAddressResponseListener. produceRequestData binds the transport call to
 * serviceCall and encodes the cart and address ids. consumeReply then reads the reply and checks
 * it for an error response. It passes either a decoded ApplicationException or a decoded
 * PurchaseOrderResponse to the listener.
 */
package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.codec.DefaultDecoder;
import com.amazon.rio.j2me.client.codec.Encoder;
import com.amazon.rio.j2me.client.codec.PurchaseOrderResponseDefaultDecoder;
import com.amazon.rio.j2me.client.codec.SetAddressRequestDefaultEncoder;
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

public class SetPurchaseBillingAddressClientRequestReply extends BaseClientRequestReply {
    private final SetAddressRequest request;
    private final SetPurchaseBillingAddressResponseListener callback; 

    /**
     * The SetAddressRequest is stored by reference, so its cartId and addressId are read only when
     * produceRequestData encodes them.
     */
    public SetPurchaseBillingAddressClientRequestReply(ServiceCallImpl serviceCall, SetAddressRequest request, SetPurchaseBillingAddressResponseListener callback) {
        super(serviceCall);
        
        this.request = request;
        this.callback = callback;
    }
    
    /* (non-Javadoc)
     * @see com.amazon.rio.j2me.client.services.BaseClientRequestReply#getCallback()
     */
    protected ResponseListener getCallback() {
        // Supplies the base class with the listener that consumeReply reports to.
        return callback;
    }

    /**
     * Associates the transport call first, then encodes. A DataOutputStream is reused directly
     * instead of being wrapped again.
     */
    public void produceRequestData(OutputStream os, ServiceCall call) throws IOException {
        serviceCall.setUnderlyingCall(call);
        
        DataOutputStream dos = (os instanceof DataOutputStream ? (DataOutputStream)os : new DataOutputStream(os));
        
        Encoder encoder = new SetAddressRequestDefaultEncoder();
        encoder.encode(request, dos);
    }

    /**
     * Base handling comes before reading. An error response leads to error with the decoded
     * exception. Otherwise the order is decoded, allDataReceived is called, and completed follows.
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
