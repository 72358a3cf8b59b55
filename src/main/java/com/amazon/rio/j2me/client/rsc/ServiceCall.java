/*
 * Describes one remote service call: its service, method and application, security and cookie
 * options, times, stats, invoking object, state and error, with cancel.
 */
package com.amazon.rio.j2me.client.rsc;

public interface ServiceCall {

    public ClientStats getClientStats();

    public String getServiceName();

    public String getMethod();

    public String getApplicationID();

    public boolean isSecure();

    public boolean allowCookies();

    public String getCookieJarKey();

    public String getSecureCookieJarKey();

    public long getStartTime();

    public ServiceCallInvoker getServiceCallInvoker();

    public void cancel();

    public ClientRequestReply getClientRequestReply();

    public ServiceCallState getState();

    public long getEndTime();

    public Exception getError();

}
