/*
 * Runs one advanced search suggestions call. produceRequestData links serviceCall to the transport
 * call sc and encodes the AdvSearchSuggestionsRequest with
 * AdvSearchSuggestionsRequestDefaultEncoder. consumeReply runs the base class handling first,
 * wraps the input as needed, and then sends the result to the listener: error with a decoded
 * ApplicationException, or completed with an AdvSearchSuggestionsResponse. The listener type is
 * fixed at construction, and getCallback exposes it to the base class as a ResponseListener.
 */
package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.codec.AdvSearchSuggestionsRequestDefaultEncoder;
import com.amazon.rio.j2me.client.codec.AdvSearchSuggestionsResponseDefaultDecoder;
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

public class AdvSearchSuggestionsClientRequestReply extends BaseClientRequestReply
{
    private final AdvSearchSuggestionsRequest request;
    private final AdvSearchSuggestionsResponseListener callback;
    
    public AdvSearchSuggestionsClientRequestReply(ServiceCallImpl serviceCall, AdvSearchSuggestionsRequest request,
            AdvSearchSuggestionsResponseListener callback)
    {
        super(serviceCall);
	this.request = request;
	this.callback = callback;
    }

    protected ResponseListener getCallback()
    {
        return callback;
    }    
    
    public void produceRequestData(OutputStream os, com.amazon.rio.j2me.client.rsc.ServiceCall sc) throws IOException
    {
        // Done first, so that serviceCall already refers to this transport call when consumeReply
        // later reports to the listener.
        serviceCall.setUnderlyingCall(sc);

        DataOutputStream stream;
        // Avoids wrapping a DataOutputStream a second time; a fresh wrapper writes straight
        // through to os.
        if (os instanceof DataOutputStream)
        {
            stream = (DataOutputStream) os;
        }
        else
        {
            stream = new DataOutputStream(os);
        }
        
        Encoder encoder = new AdvSearchSuggestionsRequestDefaultEncoder();
        encoder.encode(request, stream);
    }
    
    public void consumeReply(InputStream is, com.amazon.rio.j2me.client.rsc.ServiceCall sc) throws IOException
    {
        // Base-class handling of the reply runs before this method reads any bytes.
        super.consumeReply(is, sc);

        DataInputStream dis;
        // The same reuse-or-wrap rule as on the output side, applied to the reply stream.
        if (is instanceof DataInputStream)
        {
            dis = (DataInputStream) is;
        }
        else
        {
            dis = new DataInputStream(is);
        }

        // Only one of the two branches runs per reply: an error response skips suggestion decoding
        // and allDataReceived.
        if (DefaultDecoder.isErrorResponse(dis))
        {
            ApplicationException e = DefaultDecoder.decodeApplicationException(dis);
            callback.error(e, serviceCall);
        }
        else
        {
            AdvSearchSuggestionsResponse response = (AdvSearchSuggestionsResponse)
                    new AdvSearchSuggestionsResponseDefaultDecoder().decode(dis, null);
            // Ordered before completed, so the call is already marked as received when the
            // listener runs.
            serviceCall.allDataReceived();
            callback.completed(response, serviceCall);
        }
    }
}
