package com.amazon.rio.j2me.client.trans;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * One request/response exchange with the server: the request is written to the output stream,
 * then the response is read from the input stream.
 */
public interface ServerConnection {

    public OutputStream getOutputStream() throws IOException;

    public InputStream getInputStream() throws IOException;

    public void close();

}
