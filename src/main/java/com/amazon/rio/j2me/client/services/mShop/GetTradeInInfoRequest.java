package com.amazon.rio.j2me.client.services.mShop;

/**
 * This object contains information used to retrieve Trade-In information about an item.
 *
 */
public class GetTradeInInfoRequest  
{

    /**
     * Sent as given. A null asin is passed to the encoder unchanged.
     */
    private String asin;
    /**
     * Boolean rather than boolean, so the flag can stay null (unset) as well as true or false.
     */
    private Boolean returnConditionDescriptions;

    /**
     * Gets the asin property of this object.
     *
     * @return the asin
     */
    public String getAsin()
    {
        return asin;
    }

    /**
     * Sets the value of the asin property of this object.
     *
     * @param value_
     *        the value to set
     */
    public void setAsin( String value_ )
    {   
        asin = value_;
    }

    /**
     * Gets the returnConditionDescriptions property of this object.
     *
     * @return the returnConditionDescriptions
     */
    public Boolean getReturnConditionDescriptions()
    {
        return returnConditionDescriptions;
    }

    /**
     * Sets the value of the returnConditionDescriptions property of this object.
     *
     * @param value_
     *        the value to set
     */
    public void setReturnConditionDescriptions( Boolean value_ )
    {   
        returnConditionDescriptions = value_;
    }
}
