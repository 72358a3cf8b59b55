/*
 * Mutable pair of strings holding an offer and its instructions, each stored by a setter and
 * returned unchanged by its getter.
 */
package com.amazon.rio.j2me.client.services.mShop;

public class SpecialOffer
{
    private String offer;

    private String instructions;

    public String getOffer()
    {
        return offer;
    }

    public void setOffer( String value_ )
    {
        offer = value_;
    }

    public String getInstructions()
    {
        return instructions;
    }

    public void setInstructions( String value_ )
    {
        instructions = value_;
    }
}
