/*
 * Mutable pair of a name and an amount, with the amount kept as a String, so no arithmetic happens
 * here.
 */
package com.amazon.rio.j2me.client.services.mShop;

public class Subtotal
{
    private String name;

    private String amount;

    public String getName()
    {
        return name;
    }

    public void setName( String value_ )
    {
        name = value_;
    }

    public String getAmount()
    {
        return amount;
    }

    public void setAmount( String value_ )
    {
        amount = value_;
    }
}
