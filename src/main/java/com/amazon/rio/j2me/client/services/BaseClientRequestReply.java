package com.amazon.rio.j2me.client.services;

import com.amazon.rio.j2me.client.rsc.ClientRequestReply;
import com.amazon.rio.j2me.client.rsc.ServiceCall;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Base of every operation's request-reply: holds the caller's handle and delivers failures that
 * happen outside the reply body, and cancellation, to the operation's listener.
 */
public abstract class BaseClientRequestReply implements ClientRequestReply {

    protected final ServiceCallImpl serviceCall;

    protected BaseClientRequestReply(ServiceCallImpl serviceCall) {
        this.serviceCall = serviceCall;
    }

    /**
     * Returns the listener of this operation.
     */
    protected abstract ResponseListener getCallback();

    public abstract void produceRequestData(OutputStream os, ServiceCall sc) throws IOException;

    /**
     * Sees the reply first; it reads none of the body.
     */
    public void consumeReply(InputStream is, ServiceCall sc) throws IOException {
        serviceCall.setUnderlyingCall(sc);
    }

    public void errorReceived(Exception e, ServiceCall sc) {
        serviceCall.setUnderlyingCall(sc);
        getCallback().error(e, serviceCall);
    }

    public void cancelled(ServiceCall sc) {
        serviceCall.setUnderlyingCall(sc);
        getCallback().cancelled(serviceCall);
    }
}
