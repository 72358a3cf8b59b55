/*
 * Runs an add-payment-method service call: produceRequestData encodes the AddPaymentMethodRequest
 * with its default encoder, and consumeReply turns the reply into either an error callback or a
 * PurchaseOrderResponse for completed. The wrapped ServiceCallImpl is bound to the transport call
 * before writing. It is marked as having all data only on success, just before completed. Data
 * streams passed in are reused, and other streams are wrapped.
 */
package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.codec.AddPaymentMethodRequestDefaultEncoder;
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

public class AddPaymentMethodClientRequestReply extends BaseClientRequestReply {
    private final AddPaymentMethodResponseListener callback;
    private final AddPaymentMethodRequest request;

    public AddPaymentMethodClientRequestReply(ServiceCallImpl serviceCall, AddPaymentMethodRequest request, AddPaymentMethodResponseListener callback) {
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
        Encoder encoder = new AddPaymentMethodRequestDefaultEncoder();
        encoder.encode(this.request, dout);
    }

    @Override
    public void consumeReply(InputStream in, ServiceCall underlyingCall) throws IOException {
        super.consumeReply(in, underlyingCall);
        DataInputStream din = in instanceof DataInputStream ? (DataInputStream) in : new DataInputStream(in);
        // Checked before decoding so an error payload is never read as a purchase order. This
        // branch returns without calling allDataReceived or completed.
        if (DefaultDecoder.isErrorResponse(din)) {
            ApplicationException ex = DefaultDecoder.decodeApplicationException(din);
            this.callback.error(ex, this.serviceCall);
            return;
        }
        PurchaseOrderResponse response = (PurchaseOrderResponse) new PurchaseOrderResponseDefaultDecoder().decode(din, null);
        // Marked before the callback, so a listener that inspects the call in completed finds it
        // already fully received.
        this.serviceCall.allDataReceived();
        this.callback.completed(response, this.serviceCall);
    }
}
