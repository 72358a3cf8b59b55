/*
 * Pairs a key string with its description text; both are stored and returned unchanged.
 */
package com.amazon.rio.j2me.client.services.mShop;

public class TradeInConditionDesc
{
    /**
     * Key and text are independent fields; nothing here ties one to the other or checks either for
     * null.
     */
    private String conditionDescriptionKey;

    private String conditionDescription;

    /**
     * The setter and getter
     */

    public String getConditionDescriptionKey()
    {
        return conditionDescriptionKey;
    }

    public void setConditionDescriptionKey( String value_ )
    {
         this.conditionDescriptionKey = value_;
    }

    public String getConditionDescription()
    {
        return conditionDescription;
    }

    public void setConditionDescription( String value_ )
    {
         this.conditionDescription = value_;
    }

}
