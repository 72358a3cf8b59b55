/*
 * Sends a TradeInListModifyRequest and reports the outcome to a ModifyTradeInListResponseListener.
 * produceRequestData encodes the request onto the transport stream. consumeReply later reads the
 * reply and calls either error or completed. Although the request changes the list, a successful
 * reply is decoded as a GetTradeInListResponse, the same type the listener's completed method
 * takes.
 */
package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.codec.DefaultDecoder;
import com.amazon.rio.j2me.client.codec.Encoder;
import com.amazon.rio.j2me.client.codec.GetTradeInListResponseDefaultDecoder;
import com.amazon.rio.j2me.client.codec.TradeInListModifyRequestDefaultEncoder;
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

public class ModifyTradeInListClientRequestReply extends BaseClientRequestReply
{
    private final TradeInListModifyRequest request;
    private final ModifyTradeInListResponseListener callback;

    public ModifyTradeInListClientRequestReply(ServiceCallImpl serviceCall, TradeInListModifyRequest request,
            ModifyTradeInListResponseListener callback)
    {
        super(serviceCall);
        this.request = request;
        this.callback = callback;
    }

    protected ResponseListener getCallback()
    {
        return callback;
    }

    public void produceRequestData(OutputStream os,
            com.amazon.rio.j2me.client.rsc.ServiceCall sc) throws IOException
    {
        serviceCall.setUnderlyingCall(sc);

        DataOutputStream stream;
        // Reuses the stream when it is already a DataOutputStream instead of layering a second
        // wrapper on it.
        if (os instanceof DataOutputStream)
        {
            stream = (DataOutputStream) os;
        }
        else
        {
            stream = new DataOutputStream(os);
        }

        Encoder encoder = new TradeInListModifyRequestDefaultEncoder();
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

        // An error reply is decoded into an ApplicationException and goes only to error.
        // allDataReceived is called on the success path alone.
        if (DefaultDecoder.isErrorResponse(dis))
        {
            ApplicationException e = DefaultDecoder.decodeApplicationException(dis);
            callback.error(e, serviceCall);
        }
        else
        {
            // Passing null as the listener makes the decoder return the whole record rather than
            // report parts. The result is cast, so a decoder returning another type would throw
            // ClassCastException here.
            GetTradeInListResponse response = (GetTradeInListResponse)
                    new GetTradeInListResponseDefaultDecoder().decode(dis, null);

            serviceCall.allDataReceived();
            callback.completed(response, serviceCall);
        }
    }
}
