package com.amazon.rio.j2me.client.services.mShop;

import java.util.Vector;

/**
 * This object contains detailed information about an item on Trade-In. 
 *
 */
public class GetTradeInInfoResponse  
{

    /**
     * Null until setInfo is called. A decoded response may also leave it null.
     */
    private TradeInInfo info;
    /**
     * Raw Vector. This class fixes no element type, so callers must cast each element.
     */
    private Vector conditionDescByKey;

    /**
     * Gets the info property of this object.
     *
     * @return the info
     */
    public TradeInInfo getInfo()
    {
        return info;
    }

    /**
     * Sets the value of the info property of this object.
     *
     * @param value_
     *        the value to set
     */
    public void setInfo( TradeInInfo value_ )
    {   
        info = value_;
    }

    /**
     * Gets the conditionDescByKey property of this object.
     *
     * @return the conditionDescByKey
     */
    public Vector getConditionDescByKey()
    {
        return conditionDescByKey;
    }

    /**
     * Sets the value of the conditionDescByKey property of this object.
     *
     * @param value_
     *        the value to set
     */
    public void setConditionDescByKey( Vector value_ )
    {   
        conditionDescByKey = value_;
    }
}
