package com.amazon.rio.j2me.client.services.mShop;

import java.util.Vector;

/**
 * This object contains information about available Trade-In shippers. 
 *
 */
public class GetTradeInShippersResponse  
{

    /**
     * Raw Vector with no element type fixed here. It is null until set.
     */
    private Vector validShippers;

    /**
     * Gets the validShippers property of this object.
     *
     * @return the validShippers
     */
    public Vector getValidShippers()
    {
        return validShippers;
    }

    /**
     * Sets the value of the validShippers property of this object.
     *
     * @param value_
     *        the value to set
     */
    public void setValidShippers( Vector value_ )
    {   
        validShippers = value_;
    }
}
