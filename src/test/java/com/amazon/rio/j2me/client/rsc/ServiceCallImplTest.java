/*
 * Each test first writes the bytes a server would answer into reply, then calls login(), which
 * sends one login request through MShopServiceImpl and SynchronousServiceCallInvoker over an
 * in-memory connection. That connection writes the request into sent and reads its answer from a
 * copy of reply. Any error the listener is given is kept in received. The test then decodes sent
 * or checks received. reply must be filled before login(), because getInputStream takes its copy
 * of the bytes when it is called.
 */
package com.amazon.rio.j2me.client.rsc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.amazon.rio.j2me.client.services.ApplicationException;
import com.amazon.rio.j2me.client.services.ServiceCall;
import com.amazon.rio.j2me.client.services.mShop.LoginRequest;
import com.amazon.rio.j2me.client.services.mShop.LoginResponse;
import com.amazon.rio.j2me.client.services.mShop.LoginResponseListener;
import com.amazon.rio.j2me.client.services.mShop.MShopServiceImpl;
import com.amazon.rio.j2me.client.trans.ServerConnection;
import com.amazon.rio.j2me.client.trans.ServerConnectionFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.junit.Test;

/**
 * Runs login calls through MShopServiceImpl and SynchronousServiceCallInvoker over an in-memory
 * connection that answers with prepared response bytes.
 */
public class ServiceCallImplTest {

    /**
     * The connection hands back this same stream each time, so every request byte collects here;
     * JUnit 4 makes a new instance per test, which keeps the tests apart.
     */
    private final ByteArrayOutputStream sent = new ByteArrayOutputStream();
    private final ByteArrayOutputStream reply = new ByteArrayOutputStream();
    private final DataOutputStream replyOut = new DataOutputStream(reply);
    /**
     * Stays null unless the listener's error method is called.
     */
    private Exception received;

    private void login() {
        ServerConnectionFactory factory = new ServerConnectionFactory() {
            public ServerConnection getServerConnection() {
                return new ServerConnection() {
                    public OutputStream getOutputStream() {
                        return sent;
                    }

                    public InputStream getInputStream() {
                        return new ByteArrayInputStream(reply.toByteArray());
                    }

                    public void close() {
                    }
                };
            }
        };
        LoginRequest request = new LoginRequest();
        request.setEmail("pat@example.com");
        request.setPassword("secret");
        // The tests read received straight after this call, so they expect the listener to have
        // run before login() returns.
        new MShopServiceImpl("app-1", new SynchronousServiceCallInvoker(factory), null).login(request,
                new LoginResponseListener() {
                    public void completed(LoginResponse response, ServiceCall sc) {
                    }

                    public void error(Exception e, ServiceCall sc) {
                        received = e;
                    }

                    public void cancelled(ServiceCall sc) {
                    }
                });
    }

    @Test
    public void requestStartsWithTheRscHeader() throws IOException {
        // This reply only has to let the call end; the test checks what was sent, not the outcome.
        replyOut.writeByte(0);
        replyOut.writeByte(1);
        replyOut.writeUTF("x");
        login();
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(sent.toByteArray()));
        assertEquals(0, in.readByte());
        int length = in.readUnsignedShort();
        assertEquals(0, in.readByte());
        // The long is read only to move past it.
        in.readLong();
        assertEquals("mShop", in.readUTF());
        assertEquals(MShopServiceImpl.SERVICE_CALL_LOGIN, in.readUTF());
        assertEquals("app-1", in.readUTF());
        assertEquals(-1, in.readInt());
        assertEquals(-1, in.readInt());
        // sent.size() minus in.available() is the number of bytes read so far, so the length field
        // counts everything after the first three bytes (the leading byte and the two-byte
        // length). For example, if the header takes 40 bytes, length must read 37.
        assertEquals(length + 3, sent.size() - in.available());
        // The request body follows the header and starts with the email.
        assertEquals("pat@example.com", in.readUTF());
    }

    @Test
    public void errorStatusReachesTheListener() throws IOException {
        replyOut.writeByte(0);
        // Status 3 with a message must reach the listener as an IOException carrying that same
        // text.
        replyOut.writeByte(3);
        replyOut.writeUTF("server busy");
        login();
        assertTrue(received instanceof IOException);
        assertEquals("server busy", received.getMessage());
    }

    @Test
    public void errorReplyReachesTheListenerAsApplicationException() throws IOException {
        replyOut.writeByte(0);
        replyOut.writeByte(0);
        // Two ints of -1, like the two at the end of the request header, come before the boolean.
        replyOut.writeInt(-1);
        replyOut.writeInt(-1);
        // With true here, the rest is read as an error code and a message, which the test expects
        // as an ApplicationException.
        replyOut.writeBoolean(true);
        replyOut.writeUTF(ApplicationException.USER_NOT_AUTHENTICATED);
        replyOut.writeUTF("wrong password");
        login();
        // If received is null or another type, this line throws and the test fails.
        assertEquals(ApplicationException.USER_NOT_AUTHENTICATED, ((ApplicationException) received).getErrorCode());
        assertEquals("wrong password", received.getMessage());
    }
}
