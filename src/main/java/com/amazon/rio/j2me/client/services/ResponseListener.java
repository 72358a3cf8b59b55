package com.amazon.rio.j2me.client.services;

/**
 * Super-interface of every operation's listener: failures of any kind and
 * cancellation arrive here.
 */
public interface ResponseListener {

    public void error(Exception e, ServiceCall sc);

    public void cancelled(ServiceCall sc);

}
