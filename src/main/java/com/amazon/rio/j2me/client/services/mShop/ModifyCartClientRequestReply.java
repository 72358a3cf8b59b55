/*
 * Sends a CartModificationRequest and passes the reply to a ModifyCartResponseListener.
 * produceRequestData links the inherited serviceCall to the transport call and writes the encoded
 * request. consumeReply first lets the base class see the reply stream, then reads it. A reply is
 * either decoded as an ApplicationException and given to error, or decoded whole as CartItems and
 * given to completed.
 */
package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.codec.CartItemsDefaultDecoder;
import com.amazon.rio.j2me.client.codec.CartModificationRequestDefaultEncoder;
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

public class ModifyCartClientRequestReply extends BaseClientRequestReply
{
    private final CartModificationRequest request;
    private final ModifyCartResponseListener callback;

    public ModifyCartClientRequestReply(ServiceCallImpl serviceCall, CartModificationRequest request,
            ModifyCartResponseListener callback)
    {
        super(serviceCall);
        this.request = request;
        this.callback = callback;
    }

    /**
     * Gives the base class the same listener that receives completed and error, typed only as the
     * general ResponseListener.
     */
    protected ResponseListener getCallback()
    {
        return callback;
    }

    public void produceRequestData(OutputStream os,
            com.amazon.rio.j2me.client.rsc.ServiceCall sc) throws IOException
    {
        serviceCall.setUnderlyingCall(sc);

        DataOutputStream stream;
        // An existing DataOutputStream is used as is; any other stream gets exactly one wrapper,
        // because the encoder writes to a DataOutputStream.
        if (os instanceof DataOutputStream)
        {
            stream = (DataOutputStream) os;
        }
        else
        {
            stream = new DataOutputStream(os);
        }

        Encoder encoder = new CartModificationRequestDefaultEncoder();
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

        if (DefaultDecoder.isErrorResponse(dis))
        {
            ApplicationException e = DefaultDecoder.decodeApplicationException(dis);
            callback.error(e, serviceCall);
        }
        else
        {
            // The null listener argument makes the decoder return the full CartItems at once.
            // allDataReceived runs before completed, so the call is already marked fully received
            // when the listener gets the items.
            CartItems response = (CartItems) new CartItemsDefaultDecoder().decode(dis, null);
            serviceCall.allDataReceived();
            callback.completed(response, serviceCall);
        }
    }
}
