/*
 * Runs one rate-recs service call without streaming. produceRequestData encodes the
 * RateRecsRequest with its own encoder. consumeReply decodes either an ApplicationException, which
 * goes to the listener's error method, or a whole RateRecsResponse, which goes to completed. Both
 * paths report this.serviceCall, the wrapper given to the constructor, rather than the
 * transport-level call that was passed in.
 */
package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.codec.DefaultDecoder;
import com.amazon.rio.j2me.client.codec.Encoder;
import com.amazon.rio.j2me.client.codec.RateRecsRequestDefaultEncoder;
import com.amazon.rio.j2me.client.codec.RateRecsResponseDefaultDecoder;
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

public class RateRecsClientRequestReply extends BaseClientRequestReply
{
    private final RateRecsRequest request;
    private final RateRecsResponseListener callback;

    public RateRecsClientRequestReply(final ServiceCallImpl serviceCall,
                                      final RateRecsRequest request,
                                      final RateRecsResponseListener callback)
    {
        super(serviceCall);
        this.request = request;
        this.callback = callback;
    }

    @Override
    protected ResponseListener getCallback()
    {
        return callback;
    }

    @Override
    public void produceRequestData(final OutputStream os, final ServiceCall sc)
        throws IOException
    {
        // Binds the transport-level call into the wrapper before encoding, so the wrapper that
        // listeners receive refers to this call.
        this.serviceCall.setUnderlyingCall(sc);

        final DataOutputStream stream = (os instanceof DataOutputStream) ? (DataOutputStream)os : new DataOutputStream(os);

        final Encoder encoder = new RateRecsRequestDefaultEncoder();
        encoder.encode(request, stream);
    }

    @Override
    public void consumeReply(final InputStream is, final ServiceCall sc)
        throws IOException
    {
        super.consumeReply(is, sc);

        final DataInputStream dis = (is instanceof DataInputStream) ? (DataInputStream)is : new DataInputStream(is);

        if (DefaultDecoder.isErrorResponse(dis)) {
            final ApplicationException e = DefaultDecoder.decodeApplicationException(dis);

            callback.error(e, this.serviceCall);
        }
        else {
            // The decoder is given no listener and returns the full response at once, so nothing
            // reaches the callback until the whole record is read.
            final RateRecsResponse result = (RateRecsResponse)(new RateRecsResponseDefaultDecoder()).decode(dis, null);
            // The call is marked fully received before completed runs, which is the same order the
            // streaming replies use.
            this.serviceCall.allDataReceived();

            callback.completed(result, serviceCall);
        }
    }

}
