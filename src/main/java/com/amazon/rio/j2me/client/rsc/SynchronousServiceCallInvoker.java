/*
 * Runs service calls through a connection factory. It picks the secure or the plain factory and
 * builds a ServiceCallImpl with that connection and the request-reply object. It starts the call
 * with invoke() before returning it.
 */
package com.amazon.rio.j2me.client.rsc;

import com.amazon.rio.j2me.client.trans.ServerConnection;
import com.amazon.rio.j2me.client.trans.ServerConnectionFactory;

public class SynchronousServiceCallInvoker implements ServiceCallInvoker {

    private final ServerConnectionFactory serverConnectionFactory;

    private final ServerConnectionFactory secureServerConnectionFactory;



    /**
     * With one factory, both fields refer to it, so the secure flag no longer changes where
     * connections come from.
     */
    public SynchronousServiceCallInvoker( ServerConnectionFactory serverConnectionFactory ) {

        this( serverConnectionFactory, serverConnectionFactory );

    }



    public SynchronousServiceCallInvoker( ServerConnectionFactory serverConnectionFactory, ServerConnectionFactory secureServerConnectionFactory ) {

        this.serverConnectionFactory = serverConnectionFactory;

        this.secureServerConnectionFactory = secureServerConnectionFactory;

    }



    @Override
    public ServiceCall invoke( String serviceName, String method, String applicationID, boolean secure, boolean allowCookies, ClientRequestReply clientRequestReply ) {

        // The connection is obtained before the call object exists and is handed to it.
        ServerConnection connection = secure ? secureServerConnectionFactory.getServerConnection() : serverConnectionFactory.getServerConnection();

        ServiceCallImpl serviceCall = new ServiceCallImpl( this, serviceName, method, applicationID, secure, allowCookies, connection, clientRequestReply );

        // The call is started here, before the caller receives it.
        serviceCall.invoke();

        return( serviceCall );

    }



}
