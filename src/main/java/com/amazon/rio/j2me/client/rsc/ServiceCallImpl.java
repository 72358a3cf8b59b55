/*
 * Runs one remote call synchronously. invoke writes the request header, carrying the stored cookie
 * jars when they are allowed, then the request-reply's body. It then reads the response header,
 * saves the returned jars and passes the stream to consumeReply. The state moves from NEW to
 * ACTIVE and then to COMPLETED or ERROR, while cancel, possibly called from another thread, can
 * set CANCELLED. Because cancel locks the same object that guards consumeReply, a reply is
 * consumed only if the call was not cancelled first.
 */
package com.amazon.rio.j2me.client.rsc;

import com.amazon.rio.j2me.client.persistence.DataStore;
import com.amazon.rio.j2me.client.trans.ServerConnection;
import com.amazon.rio.j2me.common.rsc.RscResponseHeader;
import com.amazon.rio.j2me.common.util.Config;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * One remote call, run whole on the caller's thread by {@link #invoke()}: the request header and
 * body go out on the connection, the response header comes back with the cookie jars (kept in the
 * data store), and the reply goes to the request-reply.
 */
public class ServiceCallImpl implements ServiceCall {

    /**
     * Where the cookie jars are kept between calls; none are sent or kept while it is null.
     */
    private static DataStore dataStore;

    private final ServiceCallInvoker invoker;
    private final String serviceName;
    private final String method;
    private final String applicationID;
    private final boolean secure;
    private final boolean allowCookies;
    private final ServerConnection connection;
    private final ClientRequestReply clientRequestReply;

    private ClientStats clientStats;
    /**
     * Volatile because cancel can change it while invoke reads it outside the lock, as the catch
     * block does.
     */
    private volatile ServiceCallState state = ServiceCallState.NEW;
    private long startTime;
    private long endTime;
    private Exception error;

    public ServiceCallImpl( ServiceCallInvoker invoker, String serviceName, String method, String applicationID, boolean secure, boolean allowCookies, ServerConnection connection, ClientRequestReply clientRequestReply ) {
        this.invoker = invoker;
        this.serviceName = serviceName;
        this.method = method;
        this.applicationID = applicationID;
        this.secure = secure;
        this.allowCookies = allowCookies;
        this.connection = connection;
        this.clientRequestReply = clientRequestReply;
    }

    public static void setDataStore( DataStore store ) {
        dataStore = store;
    }

    public void invoke() {
        startTime = System.currentTimeMillis();
        // Stats are created only here, so getClientStats returns null until invoke starts.
        clientStats = new ClientStats( startTime, method, Config.CLIENT_COLLECT_STATS );
        state = ServiceCallState.ACTIVE;
        RemoteServiceCallStats.getActiveCount().increment();
        // With cookies disallowed the store counts as absent: both jars are sent as null, and the
        // jars in the response are not kept.
        DataStore store = allowCookies ? dataStore : null;
        try {
            OutputStream os = connection.getOutputStream();
            // Both jars come from fixed keys, so every call that allows cookies shares the same
            // two jars.
            RscRequestHeaderWriter.writeHeader( os, serviceName, method, applicationID,
                    store == null ? null : store.getByteArray( getCookieJarKey() ),
                    store == null ? null : store.getByteArray( getSecureCookieJarKey() ) );
            clientStats.afterGenHeader();
            clientRequestReply.produceRequestData( os, this );
            // Flushing here pushes any buffered request to the server before invoke waits for the
            // reply.
            os.flush();

            DataInputStream dis = new DataInputStream( connection.getInputStream() );
            RscResponseHeader header = RscResponseHeaderReader.readHeader( dis );
            clientStats.afterResponseHeader();
            // An error header ends the call before any cookie jar is stored, and the IOException
            // sends it through the catch just like a transport failure.
            if( header.isError() ) {
                throw new IOException( header.getErrorMessage() );
            }
            if( store != null ) {
                store.putByteArray( getCookieJarKey(), header.getCookieJar() );
                store.putByteArray( getSecureCookieJarKey(), header.getSecureCookieJar() );
            }
            // A cancel that arrives during consumeReply waits for it, then finds COMPLETED and
            // does nothing.
            synchronized( this ) {
                if( state != ServiceCallState.CANCELLED ) {
                    clientRequestReply.consumeReply( dis, this );
                    state = ServiceCallState.COMPLETED;
                    RemoteServiceCallStats.getSuccessCount().increment();
                }
            }
            clientStats.afterConsumeReply();
        }
        catch( IOException e ) {
            // If cancel ran first, the listener has already heard cancelled, so the failure is
            // dropped and error stays null.
            if( state != ServiceCallState.CANCELLED ) {
                error = e;
                state = ServiceCallState.ERROR;
                RemoteServiceCallStats.getErrorCount().increment();
                clientRequestReply.errorReceived( e, this );
            }
        }
        finally {
            // Runs on success, error and cancel alike, which balances the increment made before
            // the try.
            connection.close();
            RemoteServiceCallStats.getActiveCount().decrement();
            endTime = System.currentTimeMillis();
            clientStats.end( null );
        }
    }

    /**
     * The listener hears that the call was cancelled, and nothing more of it.
     */
    public synchronized void cancel() {
        // A second cancel, or one made after COMPLETED or ERROR, is ignored.
        if( state == ServiceCallState.NEW || state == ServiceCallState.ACTIVE ) {
            state = ServiceCallState.CANCELLED;
            RemoteServiceCallStats.getCancelledCount().increment();
            clientRequestReply.cancelled( this );
        }
    }

    public ClientStats getClientStats() {
        return clientStats;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getMethod() {
        return method;
    }

    public String getApplicationID() {
        return applicationID;
    }

    public boolean isSecure() {
        return secure;
    }

    public boolean allowCookies() {
        return allowCookies;
    }

    public String getCookieJarKey() {
        return DataStore.COOKIE_JAR_KEY;
    }

    public String getSecureCookieJarKey() {
        return DataStore.SECURE_COOKIE_JAR_KEY;
    }

    public long getStartTime() {
        return startTime;
    }

    public ServiceCallInvoker getServiceCallInvoker() {
        return invoker;
    }

    public ClientRequestReply getClientRequestReply() {
        return clientRequestReply;
    }

    public ServiceCallState getState() {
        return state;
    }

    public long getEndTime() {
        return endTime;
    }

    public Exception getError() {
        return error;
    }
}
