package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.codec.DefaultDecoder;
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
 * <i>enableRemembersNotification</i> service call.
 *
 */
public class EnableRemembersNotificationClientRequestReply extends BaseClientRequestReply
{
    /**
     * The request is a bare Boolean, not a request object, so it uses the shared boolean encoder
     * below.
     */
    private final Boolean request;
    private final EnableRemembersNotificationResponseListener callback;

    /**
     * Class Constructor
     *
     * <p>
     * Creates a handler for the <i>enableRemembersNotification</i> service call.
     *
     * @param serviceCall
     *            An {@link com.amazon.rio.j2me.client.services.ServiceCallImpl}
     *            object representing the underlying <code>ServiceCall</code>
     * @param request
     *            the request object for the <i>enableRemembersNotification</i>
     *            method
     * @param callback
     *            the callback invoked on events returned for the
     *            <i>enableRemembersNotification</i> method
     */
    public EnableRemembersNotificationClientRequestReply(ServiceCallImpl serviceCall,
            Boolean request, EnableRemembersNotificationResponseListener callback)
    {
        super(serviceCall);

        this.request = request;
        this.callback = callback;
    }

    /**
     * Gives the base class the listener under its general type. The typed field is kept for the
     * completed call with a Null result.
     */
    protected ResponseListener getCallback()
    {
        return callback;
    }

    /**
     * Write the request data for the <i>enableRemembersNotification</i> service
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
        // Stores the transport call on the wrapper before encoding. The listener later receives
        // this wrapper rather than sc.
        serviceCall.setUnderlyingCall(sc);

        // Wraps only when needed, so an existing DataOutputStream is written to directly.
        DataOutputStream stream = os instanceof DataOutputStream ? (DataOutputStream) os
                : new DataOutputStream(os);

        Encoder encoder = com.amazon.rio.j2me.client.codec.DefaultEncoder.getBooleanInstance();
        // The whole request body is the single encoded boolean.
        encoder.encode(request, stream);

    }

    /**
     * Consume the reply data for the <i>enableRemembersNotification</i> service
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
        // The base class handles the reply first, before the error check reads from the stream.
        super.consumeReply(is, sc);

        DataInputStream dis = is instanceof DataInputStream ? (DataInputStream) is : new DataInputStream(is);

        // The error check and both decoders share dis, so the read order on this stream must not
        // change.
        if (DefaultDecoder.isErrorResponse(dis))
        {
            ApplicationException e = DefaultDecoder.decodeApplicationException(dis);
            // The error path does not call allDataReceived.
            callback.error(e, serviceCall);
        }
        else
        {
            // The success reply decodes to a Null object. The listener's completed is still called
            // with it.
            Null response = (Null) new com.amazon.rio.j2me.client.codec.NullDefaultDecoder().decode(dis,null);
            // Called before the callback, so completion is flagged before listener code runs.
            serviceCall.allDataReceived();
            callback.completed(response, serviceCall);
        }
    }

}
