/*
 * Wraps a single raw Vector named list as a request; its elements are neither typed nor checked
 * here.
 */
package com.amazon.rio.j2me.client.services.mShop;

import java.util.Vector;

public class TradeInListModifyRequest
{
    private Vector list;

    /**
     * The setter and getter
     */

    public Vector getList()
    {
        return list;
    }

    public void setList( Vector value_ )
    {
         this.list = value_;
    }

}
