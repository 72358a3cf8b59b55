/*
 * Runs one claim-code call against a cart. produceRequestData ties serviceCall to the transport
 * call and encodes the ApplyClaimCodeRequest with ApplyClaimCodeRequestDefaultEncoder.
 * consumeReply decodes the answer as a PurchaseOrderResponse, the same result type that the
 * add-payment-method listener receives. An application error reported by the server goes to error
 * as an ApplicationException instead. An IOException from reading or decoding propagates to the
 * caller, and in that case no listener method is called.
 */
package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.codec.ApplyClaimCodeRequestDefaultEncoder;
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

public class ApplyClaimCodeClientRequestReply extends BaseClientRequestReply
{
    private final ApplyClaimCodeRequest request;
    private final ApplyClaimCodeResponseListener callback;
    
    public ApplyClaimCodeClientRequestReply(ServiceCallImpl serviceCall, ApplyClaimCodeRequest request,
            ApplyClaimCodeResponseListener callback)
    {
        super(serviceCall);
	this.request = request;
	this.callback = callback;
    }

    /**
     * Lets the base class reach the listener through the general ResponseListener type.
     */
    protected ResponseListener getCallback()
    {
        return callback;
    }    
    
    public void produceRequestData(OutputStream os, com.amazon.rio.j2me.client.rsc.ServiceCall sc) throws IOException
    {
        // Must precede encoding, because serviceCall is the object passed to the listener later.
        serviceCall.setUnderlyingCall(sc);

        DataOutputStream stream;
        // An existing DataOutputStream is used as is; any other stream gets a wrapper that writes
        // through to it.
        if (os instanceof DataOutputStream)
        {
            stream = (DataOutputStream) os;
        }
        else
        {
            stream = new DataOutputStream(os);
        }
        
        Encoder encoder = new ApplyClaimCodeRequestDefaultEncoder();
        encoder.encode(request, stream);
    }
    
    public void consumeReply(InputStream is, com.amazon.rio.j2me.client.rsc.ServiceCall sc) throws IOException
    {
        super.consumeReply(is, sc);

        DataInputStream dis;
        if (is instanceof DataInputStream)
        {
            dis = (DataInputStream) is;
        }
        else
        {
            dis = new DataInputStream(is);
        }

        // Tests for an error reply before attempting to decode a purchase order.
        if (DefaultDecoder.isErrorResponse(dis))
        {
            ApplicationException e = DefaultDecoder.decodeApplicationException(dis);
            callback.error(e, serviceCall);
        }
        else
        {
            PurchaseOrderResponse response = (PurchaseOrderResponse) new PurchaseOrderResponseDefaultDecoder().decode(dis, null);
            // Runs before completed, so the listener sees a call already marked as fully received;
            // error replies skip it.
            serviceCall.allDataReceived();
            callback.completed(response, serviceCall);
        }
    }
}
