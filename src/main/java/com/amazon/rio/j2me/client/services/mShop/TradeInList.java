/*
 * The whole trade-in list: an item Vector, total price text, condition descriptions, list-level
 * error messages and an okayToSubmit flag, all set from outside.
 */
package com.amazon.rio.j2me.client.services.mShop;

import java.util.Vector;

public class TradeInList
{
    private Vector items;

    private String totalPrice;

    /**
     * Held as a Vector rather than a keyed table, and this class offers no lookup by key.
     */
    private Vector conditionDescByKey;

    private Vector errorMessages;

    /**
     * Primitive boolean, so it reads false until set; nothing here derives it from items or
     * errorMessages.
     */
    private boolean okayToSubmit;

    /**
     * The setter and getter
     */

    public Vector getItems()
    {
        return items;
    }

    public void setItems( Vector value_ )
    {
         this.items = value_;
    }

    public String getTotalPrice()
    {
        return totalPrice;
    }

    public void setTotalPrice( String value_ )
    {
         this.totalPrice = value_;
    }

    public Vector getConditionDescByKey()
    {
        return conditionDescByKey;
    }

    public void setConditionDescByKey( Vector value_ )
    {
         this.conditionDescByKey = value_;
    }

    public Vector getErrorMessages()
    {
        return errorMessages;
    }

    public void setErrorMessages( Vector value_ )
    {
         this.errorMessages = value_;
    }

    public boolean getOkayToSubmit()
    {
        return okayToSubmit;
    }

    public void setOkayToSubmit( boolean value_ )
    {
         this.okayToSubmit = value_;
    }

}
