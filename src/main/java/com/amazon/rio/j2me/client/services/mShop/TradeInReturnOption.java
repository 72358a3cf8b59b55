/*
 * One return choice with an id plus a short and a long message, stored as strings.
 */
package com.amazon.rio.j2me.client.services.mShop;

public class TradeInReturnOption
{
    private String returnOptionId;

    /**
     * The short and long messages are separate fields; nothing here derives one from the other or
     * falls back to one when the other is null.
     */
    private String shortMessage;

    private String longMessage;

    /**
     * The setter and getter
     */

    public String getReturnOptionId()
    {
        return returnOptionId;
    }

    public void setReturnOptionId( String value_ )
    {
         this.returnOptionId = value_;
    }

    public String getShortMessage()
    {
        return shortMessage;
    }

    public void setShortMessage( String value_ )
    {
         this.shortMessage = value_;
    }

    public String getLongMessage()
    {
        return longMessage;
    }

    public void setLongMessage( String value_ )
    {
         this.longMessage = value_;
    }

}
