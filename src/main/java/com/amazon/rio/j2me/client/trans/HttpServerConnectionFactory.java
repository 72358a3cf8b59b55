/*
 * Makes server connections that each carry one request/response exchange over HTTP. A connection
 * opens a new POST to the fixed service URL only when its request stream is first asked for, and
 * the reply is then read from that same connection. getOutputStream must therefore be called
 * before getInputStream, because the connection field is set only there.
 */
package com.amazon.rio.j2me.client.trans;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Connections that POST the request to the service URL and read the response from the reply.
 */
public class HttpServerConnectionFactory implements ServerConnectionFactory {

    private final String serviceUrl;

    public HttpServerConnectionFactory( String serviceUrl ) {
        this.serviceUrl = serviceUrl;
    }

    /**
     * Each call returns a new connection object with its own HttpURLConnection, so exchanges share
     * only the service URL.
     */
    public ServerConnection getServerConnection() {
        return new ServerConnection() {
            private HttpURLConnection connection;

            public OutputStream getOutputStream() throws IOException {
                // The method, doOutput and content type are set before getOutputStream, because
                // that call opens the connection and sends the headers.
                connection = (HttpURLConnection) new URL( serviceUrl ).openConnection();
                connection.setRequestMethod( "POST" );
                connection.setDoOutput( true );
                connection.setRequestProperty( "Content-Type", "application/octet-stream" );
                return connection.getOutputStream();
            }

            public InputStream getInputStream() throws IOException {
                return connection.getInputStream();
            }

            public void close() {
                // The field is still null when getOutputStream was never called, so there is
                // nothing to disconnect.
                if( connection != null ) {
                    connection.disconnect();
                }
            }
        };
    }
}
