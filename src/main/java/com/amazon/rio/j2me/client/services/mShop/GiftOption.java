package com.amazon.rio.j2me.client.services.mShop;

/**
 * One selectable gift option. Every field is nullable and is set independently.
 */
public class GiftOption  
{

	/**
	 * Kept as a string as received.
	 */
	private String giftOptionKey;

    private String desc;

    /**
     * Boolean rather than boolean, so null (unset) is distinct from false.
     */
    private Boolean selected;

    /**
     * Held as text, not as a number. No arithmetic or format checks happen in this class.
     */
    private String unitCharge;

    /**
     * Gets the giftOptionKey property of this object.
     *
     * @return the giftOptionKey
     */
    public String getGiftOptionKey()
    {
        return giftOptionKey;
    }

    /**
     * Sets the value of the giftOptionKey property of this object.
     *
     * @param value_
     *        the value to set
     */
    public void setGiftOptionKey( String value_ )
    {   
        giftOptionKey = value_;
    }

    /**
     * Gets the description property of this object.
     *
     * @return the desc
     */
    public String getDesc()
    {
        return desc;
    }

    /**
     * Sets the value of the desc property of this object.
     *
     * @param value_
     *        the value to set
     */
    public void setDesc( String value_ )
    {   
        desc = value_;
    }

    /**
     * Gets the selected property of this object.
     *
     * @return the selected
     */
    public Boolean getSelected()
    {
        return selected;
    }

    /**
     * Sets the value of the selected property of this object.
     *
     * @param value_
     *        the value to set
     */
    public void setSelected( Boolean value_ )
    {   
        selected = value_;
    }

    /**
     * Gets the unitCharge property of this object.
     *
     * @return the unitCharge
     */
    public String getUnitCharge()
    {
        return unitCharge;
    }

    /**
     * Sets the value of the unitCharge property of this object.
     *
     * @param value_
     *        the value to set
     */
    public void setUnitCharge( String value_ )
    {   
        unitCharge = value_;
    }
	
}
