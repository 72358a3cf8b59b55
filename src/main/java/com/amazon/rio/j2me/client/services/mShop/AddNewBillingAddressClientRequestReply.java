/*
 * Runs an add-new-billing-address service call: produceRequestData encodes the AddAddressRequest,
 * and consumeReply decodes either an application error or a PurchaseOrderResponse and hands it to
 * the listener. The wrapped ServiceCallImpl gets the transport call before encoding. On success it
 * is marked as having all data before completed is invoked. Streams that are already Data streams
 * are used directly, and others are wrapped.
 */
package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.codec.AddAddressRequestDefaultEncoder;
import com.amazon.rio.j2me.client.codec.DefaultDecoder;
import com.amazon.rio.j2me.client.codec.Encoder;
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

public class AddNewBillingAddressClientRequestReply extends BaseClientRequestReply {
    private final AddNewBillingAddressResponseListener callback;
    private final AddAddressRequest request;

    public AddNewBillingAddressClientRequestReply(ServiceCallImpl serviceCall, AddAddressRequest request, AddNewBillingAddressResponseListener callback) {
        super(serviceCall);
        this.request = request;
        this.callback = callback;
    }

    @Override
    protected ResponseListener getCallback() {
        return this.callback;
    }

    @Override
    public void produceRequestData(OutputStream out, ServiceCall underlyingCall) throws IOException {
        this.serviceCall.setUnderlyingCall(underlyingCall);
        DataOutputStream dout = out instanceof DataOutputStream ? (DataOutputStream) out : new DataOutputStream(out);
        // A fresh encoder is made for each call. The same encoder class serves the
        // shipping-address request, so both send an AddAddressRequest the same way.
        Encoder encoder = new AddAddressRequestDefaultEncoder();
        encoder.encode(this.request, dout);
    }

    @Override
    public void consumeReply(InputStream in, ServiceCall underlyingCall) throws IOException {
        // Runs the base class's reply handling before this class reads any bytes from the stream.
        super.consumeReply(in, underlyingCall);
        DataInputStream din = in instanceof DataInputStream ? (DataInputStream) in : new DataInputStream(in);
        // On an error reply only error is called, the call is not marked as fully received, and
        // the payload is not decoded as a purchase order.
        if (DefaultDecoder.isErrorResponse(din)) {
            ApplicationException ex = DefaultDecoder.decodeApplicationException(din);
            this.callback.error(ex, this.serviceCall);
            return;
        }
        PurchaseOrderResponse response = (PurchaseOrderResponse) new PurchaseOrderResponseDefaultDecoder().decode(din, null);
        this.serviceCall.allDataReceived();
        this.callback.completed(response, this.serviceCall);
    }
}
