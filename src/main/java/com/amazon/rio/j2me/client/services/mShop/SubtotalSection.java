/*
 * Wraps one raw Vector of subtotals; the getter returns that same Vector, not a copy.
 */
package com.amazon.rio.j2me.client.services.mShop;

import java.util.Vector;

public class SubtotalSection
{
    private Vector subtotal;

    public Vector getSubtotal()
    {
        return subtotal;
    }

    public void setSubtotal( Vector value_ )
    {
        subtotal = value_;
    }
}
