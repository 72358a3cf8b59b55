package com.amazon.rio.j2me.client.services.mShop;

import java.util.Vector;

/**
 * Model object which contains a set of measured metrics collected by the client.
 */
public class ClientMetrics
{

    /**
     * Stores the caller's Vector itself; no copy is made.
     */
    private Vector metrics;

    public Vector getMetrics ()
    {
        return metrics;
    }

    public void setMetrics (Vector value_)
    {
        metrics = value_;
    }
}
