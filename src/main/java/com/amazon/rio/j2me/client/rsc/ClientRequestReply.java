package com.amazon.rio.j2me.client.rsc;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * One operation's request body and reply body.
 */
public interface ClientRequestReply {

    public void produceRequestData( OutputStream os, ServiceCall sc ) throws IOException;

    public void consumeReply( InputStream is, ServiceCall sc ) throws IOException;

    /**
     * Hears a failure outside the reply body, such as a broken connection or an error status.
     */
    public void errorReceived( Exception e, ServiceCall sc );

    public void cancelled( ServiceCall sc );

}
