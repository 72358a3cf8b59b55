package com.amazon.rio.j2me.client.services;

/**
 * The handle a service hands out for one operation. It wraps the transport call, which each
 * request links in, so a replay keeps this same handle.
 */
public class ServiceCallImpl implements ServiceCall {

    private final RioEventListener eventListener;

    private com.amazon.rio.j2me.client.rsc.ServiceCall underlyingCall;

    public ServiceCallImpl(RioEventListener eventListener) {
        this.eventListener = eventListener;
    }

    /**
     * Links the transport call; called twice per call with the same value, and a null (an invoker
     * that runs the call later) leaves the link as it is.
     */
    public void setUnderlyingCall(com.amazon.rio.j2me.client.rsc.ServiceCall underlyingCall) {
        if (underlyingCall != null) {
            this.underlyingCall = underlyingCall;
        }
    }

    public void allDataReceived() {
        if (eventListener != null) {
            eventListener.allDataReceived(this);
        }
    }

    public String getMethod() {
        return underlyingCall == null ? null : underlyingCall.getMethod();
    }

    public void cancel() {
        if (underlyingCall != null) {
            underlyingCall.cancel();
        }
    }

    public void replay() {
        com.amazon.rio.j2me.client.rsc.ServiceCall call = underlyingCall;
        call.getServiceCallInvoker().invoke(call.getServiceName(), call.getMethod(), call.getApplicationID(),
                call.isSecure(), call.allowCookies(), call.getClientRequestReply());
    }
}
