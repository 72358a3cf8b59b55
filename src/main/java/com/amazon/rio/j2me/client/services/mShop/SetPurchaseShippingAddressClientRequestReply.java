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

/**
 * Class to handle the initiator side <i>request / reply</i> protocol for the
 * <i>setPurchaseShippingAddress</i> service call.
 * 
 */
public class SetPurchaseShippingAddressClientRequestReply extends BaseClientRequestReply
{
    /**
     * Request and listener are fixed at construction, so one instance serves exactly one
     * setPurchaseShippingAddress call.
     */
    private final SetAddressRequest request;
    private final SetPurchaseShippingAddressResponseListener callback;

    /**
     * Class Constructor
     * 
     * <p>
     * Creates a handler for the <i>setPurchaseShippingAddress</i> service call.
     * 
     * @param serviceCall
     *            An {@link com.amazon.rio.j2me.client.services.ServiceCallImpl}
     *            object representing the underlying <code>ServiceCall</code>
     * @param request
     *            the request object for the <i>setPurchaseShippingAddress</i>
     *            method
     * @param callback
     *            the callback invoked on events returned for the
     *            <i>setPurchaseShippingAddress</i> method
     */        
    public SetPurchaseShippingAddressClientRequestReply(ServiceCallImpl serviceCall, SetAddressRequest request, SetPurchaseShippingAddressResponseListener callback)
    {
        super(serviceCall);

        this.request = request;
        this.callback = callback;
    }

    /**
     * Hands the listener to the base class under its general type. The typed field is still used
     * below to call completed with a PurchaseOrderResponse.
     */
    protected ResponseListener getCallback()
    {
        return callback;
    }

    /**
     * Write the request data for the <i>setPurchaseShippingAddress</i> service
     * call.
     * 
     * @param os
     *            an <code>OutputStream</code> into which the request data will
     *            be written
     * @param sc
     *            A <code>ServiceCall</code> object representing the underlying
     *            call
     */        
    public void produceRequestData(OutputStream os, ServiceCall sc) throws IOException
    {
        // Records the transport call on the wrapper before any bytes are written. Both listener
        // callbacks receive this wrapper, not sc.
        serviceCall.setUnderlyingCall(sc);
                 
        // Reuses the stream if it is already a DataOutputStream, so no second wrapper is layered
        // on it.
        DataOutputStream stream = os instanceof DataOutputStream ? (DataOutputStream) os : new DataOutputStream(os);

        Encoder encoder = new SetAddressRequestDefaultEncoder();
        encoder.encode(request, stream);

    }

    /**
     * Consume the reply data for the <i>setPurchaseShippingAddress</i> service
     * call.
     * 
     * <p>
     * The reply data (or error data) will be decoded and sent to the callback
     * object provided at creation time.
     * 
     * @param is
     *            an <code>InputStream</code> from which the data can be read
     * @param sc
     *            A <code>ServiceCall</code> object representing the underlying
     *            call
     */        
    public void consumeReply(InputStream is, ServiceCall sc) throws IOException
    {
        // Base-class reply handling runs before this class reads anything from the stream.
        super.consumeReply(is, sc);

        DataInputStream dis = is instanceof DataInputStream ? (DataInputStream) is : new DataInputStream(is);

        // The check and both branches read from the same dis, so they must keep using one stream.
        if (DefaultDecoder.isErrorResponse(dis))
        {
            ApplicationException e = DefaultDecoder.decodeApplicationException(dis);
            // On error only error is called; allDataReceived is reached only on the success path.
            callback.error(e, serviceCall);
        }
        else
        {
            // The cast fails with ClassCastException if the decoder returns anything other than a
            // PurchaseOrderResponse.
            PurchaseOrderResponse response = (com.amazon.rio.j2me.client.services.mShop.PurchaseOrderResponse) new PurchaseOrderResponseDefaultDecoder().decode(dis,null);
            // Runs after decoding and before completed, so the call is flagged before the listener
            // sees the result.
            serviceCall.allDataReceived();
            callback.completed(response, serviceCall);
        }
    }

}
