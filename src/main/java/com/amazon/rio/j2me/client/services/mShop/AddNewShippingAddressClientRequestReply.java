/*
 * Runs an add-new-shipping-address service call, matching the billing-address one step for step.
 * The same AddAddressRequest encoder writes the request, and the reply is decoded as a
 * PurchaseOrderResponse unless it carries an application error. Before encoding, the wrapped
 * ServiceCallImpl is given the transport call. On success it is marked fully received and then
 * completed is called. Input and output streams are wrapped as Data streams only when they are not
 * already.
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

public class AddNewShippingAddressClientRequestReply extends BaseClientRequestReply {
    private final AddNewShippingAddressResponseListener callback;
    private final AddAddressRequest request;

    public AddNewShippingAddressClientRequestReply(ServiceCallImpl serviceCall, AddAddressRequest request, AddNewShippingAddressResponseListener callback) {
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
        // Set before encoding so the wrapped call already refers to this transport call when data
        // starts to flow.
        this.serviceCall.setUnderlyingCall(underlyingCall);
        DataOutputStream dout = out instanceof DataOutputStream ? (DataOutputStream) out : new DataOutputStream(out);
        Encoder encoder = new AddAddressRequestDefaultEncoder();
        encoder.encode(this.request, dout);
    }

    @Override
    public void consumeReply(InputStream in, ServiceCall underlyingCall) throws IOException {
        super.consumeReply(in, underlyingCall);
        DataInputStream din = in instanceof DataInputStream ? (DataInputStream) in : new DataInputStream(in);
        // On the error path the listener gets only error, allDataReceived is skipped and no
        // response object is built.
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
