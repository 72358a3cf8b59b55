/*
 * Supplies the ServerConnection used for one request/response exchange.
 */
package com.amazon.rio.j2me.client.trans;

public interface ServerConnectionFactory {

    public ServerConnection getServerConnection();

}
