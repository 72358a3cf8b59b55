package com.amazon.rio.j2me.client.services;

/**
 * Shared by every call a service creates; hears when a call has received all of its reply.
 */
public interface RioEventListener {

    public void allDataReceived(ServiceCall sc);

}
