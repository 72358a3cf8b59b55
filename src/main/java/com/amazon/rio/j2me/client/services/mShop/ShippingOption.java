/*
 * Mutable holder for a ship split preference's text and key plus a selected marker, each set and
 * read through plain accessors.
 */
package com.amazon.rio.j2me.client.services.mShop;

public class ShippingOption
{
    private String shipSplitPreferenceText;

    private String shipSplitPreferenceKey;

    /**
     * An Integer, so it can be null as well as any number; nothing here limits it to particular
     * values.
     */
    private Integer selected;

    public String getShipSplitPreferenceText()
    {
        return shipSplitPreferenceText;
    }

    public void setShipSplitPreferenceText( String value_ )
    {
        shipSplitPreferenceText = value_;
    }

    public String getShipSplitPreferenceKey()
    {
        return shipSplitPreferenceKey;
    }

    public void setShipSplitPreferenceKey( String value_ )
    {
        shipSplitPreferenceKey = value_;
    }

    public Integer getSelected()
    {
        return selected;
    }

    public void setSelected( Integer value_ )
    {
        selected = value_;
    }
}
