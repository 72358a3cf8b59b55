package com.amazon.rio.j2me.client.services;

/**
 * The caller's handle for one operation. The same handle is passed to every listener call, so
 * listeners can tell their calls apart by identity.
 */
public interface ServiceCall {

    /**
     * Returns the very call-name string the operation was invoked with.
     */
    public String getMethod();

    public void cancel();

    /**
     * Sends the same request again; its replies arrive with this same handle.
     */
    public void replay();

}
