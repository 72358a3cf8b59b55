package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.codec.AccountOrderDefaultDecoder;
import com.amazon.rio.j2me.client.codec.DefaultDecoder;
import com.amazon.rio.j2me.client.codec.DefaultEncoder;
import com.amazon.rio.j2me.client.codec.Encoder;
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
 * <i>viewAccountOrder</i> service call.
 *
 */
public class ViewAccountOrderClientRequestReply extends BaseClientRequestReply
{
    /**
     * Request and listener are set once and never change, so each instance handles a single
     * viewAccountOrder call. The request is a bare String.
     */
    private final String request;
    private final ViewAccountOrderResponseListener callback;

    /**
     * Class Constructor
     *
     * <p>
     * Creates a handler for the <i>viewAccountOrder</i> service call.
     *
     * @param serviceCall
     *            An {@link com.amazon.rio.j2me.client.services.ServiceCallImpl}
     *            object representing the underlying <code>ServiceCall</code>
     * @param request
     *            the request object for the <i>viewAccountOrder</i> method
     * @param callback
     *            the callback invoked on events returned for the
     *            <i>viewAccountOrder</i> method
     */
    public ViewAccountOrderClientRequestReply(ServiceCallImpl serviceCall, String request,
            ViewAccountOrderResponseListener callback)
    {
        super(serviceCall);

        this.request = request;
        this.callback = callback;
    }

    /**
     * Returns the listener as a ResponseListener for the base class. The typed field is used for
     * completed with an AccountOrder.
     */
    protected ResponseListener getCallback()
    {
        return callback;
    }

    /**
     * Write the request data for the <i>viewAccountOrder</i> service call.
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
        // Attaches the transport call to the wrapper before writing. Callbacks receive this
        // wrapper, not sc.
        serviceCall.setUnderlyingCall(sc);

        // Avoids double-wrapping when the caller already passes a DataOutputStream.
        DataOutputStream stream = os instanceof DataOutputStream ? (DataOutputStream) os
                : new DataOutputStream(os);

        Encoder encoder = DefaultEncoder.getStringInstance();
        encoder.encode(request, stream);

    }

    /**
     * Consume the reply data for the <i>viewAccountOrder</i> service call.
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
        // Base handling runs before this method reads the reply.
        super.consumeReply(is, sc);

        DataInputStream dis = is instanceof DataInputStream ? (DataInputStream) is : new DataInputStream(is);

        // The check and the decoders below read from the same dis in sequence.
        if (DefaultDecoder.isErrorResponse(dis))
        {
            ApplicationException e = DefaultDecoder.decodeApplicationException(dis);
            // Only error is called here; allDataReceived is not.
            callback.error(e, serviceCall);
        }
        else
        {
            // The reply is decoded as an AccountOrder. Any other decoded type would throw
            // ClassCastException at this cast.
            AccountOrder response = (AccountOrder) new AccountOrderDefaultDecoder().decode(dis, null);
            // Precedes completed, so the call is flagged before the listener runs.
            serviceCall.allDataReceived();
            callback.completed(response, serviceCall);
        }
    }

}
