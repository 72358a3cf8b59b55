/*
 * Sends a CheckLoginRequest and delivers the decoded LoginResponse to a
 * CheckLoginResponseListener. produceRequestData first binds the transport ServiceCall to the
 * shared serviceCall, then encodes the request; consumeReply runs after the base class has handled
 * the reply, and sends either an ApplicationException to error() or the whole decoded response to
 * completed(). Both callbacks receive the same serviceCall object.
 */
package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.codec.CheckLoginRequestDefaultEncoder;
import com.amazon.rio.j2me.client.codec.Decoder;
import com.amazon.rio.j2me.client.codec.DefaultDecoder;
import com.amazon.rio.j2me.client.codec.Encoder;
import com.amazon.rio.j2me.client.codec.LoginResponseDefaultDecoder;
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

public class CheckLoginClientRequestReply
        extends BaseClientRequestReply
{
    // Callback to send result to
    private final CheckLoginResponseListener callback;

    // The request to send to the server
    private final CheckLoginRequest request;

    public CheckLoginClientRequestReply(
            ServiceCallImpl serviceCall_,
            CheckLoginRequest request_,
            CheckLoginResponseListener callback_)
    {
        super(serviceCall_);
        request = request_;
        callback = callback_;
    }

    protected ResponseListener getCallback()
    {
        return callback;
    }

    /**
     * Binds sc before encoding, so the serviceCall passed to the listener during consumeReply is
     * tied to this transport call.
     */
    public void produceRequestData(OutputStream os, ServiceCall sc) throws IOException
    {
        serviceCall.setUnderlyingCall(sc);

        // Reuses os when it is already a DataOutputStream, otherwise wraps it.
        DataOutputStream dos = (os instanceof DataOutputStream)
                       ? (DataOutputStream) os
                       : new DataOutputStream(os);

        Encoder e = new CheckLoginRequestDefaultEncoder();

        e.encode(request, dos);
    }

    public void consumeReply(InputStream is, ServiceCall sc) throws IOException
    {
        super.consumeReply(is, sc);

        DataInputStream dis = (is instanceof DataInputStream)
                       ? (DataInputStream) is
                       : new DataInputStream(is);

        // An error reply goes only to error(); no LoginResponse is decoded and completed() is not
        // called.
        if (DefaultDecoder.isErrorResponse(dis))
        {
            ApplicationException ae = DefaultDecoder.decodeApplicationException(dis);

            callback.error(ae, serviceCall);
        }
        else
        {
            Decoder ad = new LoginResponseDefaultDecoder();

            // Decoded in one piece from the return value; null is passed where the streamed grid
            // reply passes a listener.
            LoginResponse data = (LoginResponse) ad.decode(dis, null);

            // We return the 'data' and 'serviceCall' after
            // All data has been received, so this is our 'setDone' call
            serviceCall.allDataReceived();

            callback.completed(data, serviceCall);
        }
    }
}
