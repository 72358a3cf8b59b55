package com.amazon.rio.j2me.client.rsc;

/**
 * Runs remote calls: each invoke sends one request and hands the reply to the request-reply.
 */
public interface ServiceCallInvoker {

    public ServiceCall invoke( String serviceName, String method, String applicationID, boolean secure, boolean allowCookies, ClientRequestReply clientRequestReply );

}
