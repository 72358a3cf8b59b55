package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.codec.DefaultDecoder;
import com.amazon.rio.j2me.client.codec.Encoder;
import com.amazon.rio.j2me.client.codec.SocialNetworkingRequestDefaultEncoder;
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
 * Sends a SocialNetworkingRequest to connect the social network account and decodes a single Boolean
 * from the reply.
 */
public class ConnectUserClientRequestReply extends BaseClientRequestReply {
    private final SocialNetworkingRequest request;
    private final ConnectUserResponseListener callback;

    public ConnectUserClientRequestReply(ServiceCallImpl serviceCall,
            SocialNetworkingRequest request, ConnectUserResponseListener callback) {
        super(serviceCall);

        this.request = request;
        this.callback = callback;
    }

    /**
     * Returns the call-back for this request
     */
    protected ResponseListener getCallback() {
        return callback;
    }

    /**
     * Encodes the request data into the given stream. The data must be compatible with the target service.
     */
    public void produceRequestData(OutputStream os, ServiceCall sc) throws IOException  {
        // Set the underlying service call so that the request/reply is linked with the service call
        serviceCall.setUnderlyingCall(sc);

        // Convert the output stream to a data output stream if required
        DataOutputStream dataOutputStream = ((os instanceof DataOutputStream)
                ? ((DataOutputStream) os) : new DataOutputStream(os));

        // Encode the request
        Encoder encoder = new SocialNetworkingRequestDefaultEncoder();
        encoder.encode(request, dataOutputStream);
    }

    /**
     * Decodes the response data from the given stream. The data must be compatible with the source service.
     */
    public void consumeReply(InputStream is, ServiceCall sc) throws IOException {
        // Runs before anything is read here, so the base class sees the stream at the start of the
        // reply.
        super.consumeReply(is, sc);

        // Convert the input stream to a data input stream if required
        DataInputStream dataInputStream = ((is instanceof DataInputStream)
                ? ((DataInputStream) is) : new DataInputStream(is));

        // Decode the response
        if (DefaultDecoder.isErrorResponse(dataInputStream)) {
            ApplicationException exception = DefaultDecoder.decodeApplicationException(dataInputStream);
            // On an error reply allDataReceived is not called and completed never fires; the
            // listener only gets error.
            callback.error(exception, serviceCall);
        } else {
            // Decoded as a Boolean object, so the listener receives the wrapper type, not a
            // primitive.
            Boolean response = (Boolean) DefaultDecoder.getBooleanInstance().decode(dataInputStream, null);
            // Signalled before completed, so the call is already marked finished when the listener
            // runs.
            serviceCall.allDataReceived();
            callback.completed(response, serviceCall);
        }
    }
}
