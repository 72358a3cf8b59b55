/*
 * Bundles a trade-in order reply: the TradeInList, the current TradeInOrderOptions, and raw
 * Vectors of shippers, addresses, return options and errors. It only holds data, and each getter
 * returns the exact reference its setter stored.
 */
package com.amazon.rio.j2me.client.services.mShop;

import java.util.Vector;

public class TradeInOrderResponse
{
    private TradeInList list;

    private TradeInOrderOptions orderOptions;

    /**
     * Raw Vectors carry no element type, so callers must cast each element to the type they
     * expect.
     */
    private Vector shippers;

    private Vector addresses;

    private Vector returnOptions;

    /**
     * errors is a separate field from the TradeInList's own errorMessages, and nothing here merges
     * the two.
     */
    private Vector errors;

    /**
     * The setter and getter
     */

    public TradeInList getList()
    {
        return list;
    }

    public void setList( TradeInList value_ )
    {
         this.list = value_;
    }

    public TradeInOrderOptions getOrderOptions()
    {
        return orderOptions;
    }

    public void setOrderOptions( TradeInOrderOptions value_ )
    {
         this.orderOptions = value_;
    }

    public Vector getShippers()
    {
        return shippers;
    }

    public void setShippers( Vector value_ )
    {
         this.shippers = value_;
    }

    public Vector getAddresses()
    {
        return addresses;
    }

    public void setAddresses( Vector value_ )
    {
         this.addresses = value_;
    }

    public Vector getReturnOptions()
    {
        return returnOptions;
    }

    public void setReturnOptions( Vector value_ )
    {
         this.returnOptions = value_;
    }

    public Vector getErrors()
    {
        return errors;
    }

    public void setErrors( Vector value_ )
    {
         this.errors = value_;
    }

}
