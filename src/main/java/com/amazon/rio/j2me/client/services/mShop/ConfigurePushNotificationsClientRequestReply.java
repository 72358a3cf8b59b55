/*
 * Sends a ConfigurePushNotificationsRequest and reports the outcome to a
 * ConfigurePushNotificationsResponseListener. produceRequestData binds the transport ServiceCall
 * to the shared serviceCall and encodes the request; consumeReply then either passes an
 * ApplicationException to error() or decodes a Null result and passes it to completed(). The same
 * serviceCall object goes to every callback, and it is marked done before completed() runs.
 */
package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.codec.ConfigurePushNotificationsRequestDefaultEncoder;
import com.amazon.rio.j2me.client.codec.Decoder;
import com.amazon.rio.j2me.client.codec.DefaultDecoder;
import com.amazon.rio.j2me.client.codec.Encoder;
import com.amazon.rio.j2me.client.codec.NullDefaultDecoder;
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

public class ConfigurePushNotificationsClientRequestReply
        extends BaseClientRequestReply
{
    // Callback to send result to
    private final ConfigurePushNotificationsResponseListener callback;

    // The request to send to the server
    private final ConfigurePushNotificationsRequest request;

    public ConfigurePushNotificationsClientRequestReply(
            ServiceCallImpl serviceCall_,
            ConfigurePushNotificationsRequest request_,
            ConfigurePushNotificationsResponseListener callback_)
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
     * Binds sc before encoding, so the serviceCall later handed to the listener refers to this
     * transport call.
     */
    public void produceRequestData(OutputStream os, ServiceCall sc) throws IOException
    {
        serviceCall.setUnderlyingCall(sc);

        // Reuses os when it is already a DataOutputStream and otherwise wraps it.
        DataOutputStream dos = (os instanceof DataOutputStream)
                ? (DataOutputStream) os
                : new DataOutputStream(os);

        Encoder e = new ConfigurePushNotificationsRequestDefaultEncoder();

        e.encode(request, dos);
    }

    public void consumeReply(InputStream is, ServiceCall sc) throws IOException
    {
        super.consumeReply(is, sc);

        DataInputStream dis = (is instanceof DataInputStream)
                ? (DataInputStream) is
                : new DataInputStream(is);

        // An error reply reaches only error(); no Null result is decoded and completed() is
        // skipped.
        if (DefaultDecoder.isErrorResponse(dis))
        {
            ApplicationException ae = DefaultDecoder.decodeApplicationException(dis);

            callback.error(ae, serviceCall);
        }
        else
        {
            Decoder ad = new NullDefaultDecoder();

            // The success reply is still decoded and cast to Null, and that object is what
            // completed() receives; null is passed where a streaming listener would go.
            Null data = (Null) ad.decode(dis, null);

            // We return the 'data' and 'serviceCall' after
            // All data has been received, so this is our 'setDone' call
            serviceCall.allDataReceived();

            callback.completed(data, serviceCall);
        }
    }
}
