package com.amazon.rio.j2me.client.services.mShop;

import java.util.Vector;

/**
 * Gift options for one line item. No field is required, and all may be null.
 */
public class GiftOptionItem  
{

	/**
	 * Stored as given. Nothing here checks that it matches an existing line item.
	 */
	private String lineItemId;

    private String desc;

    /**
     * Raw Vector. Its element type is not enforced here, so callers cast each element.
     */
    private Vector giftOption;

    /**
     * Null when unset. No length or content checks are applied.
     */
    private String giftMessage;

    /**
     * Gets the lineItemId property of this object.
     *
     * @return the lineItemId
     */
    public String getLineItemId()
    {
        return lineItemId;
    }

    /**
     * Sets the value of the lineItemId property of this object.
     *
     * @param value_
     *        the value to set
     */
    public void setLineItemId( String value_ )
    {   
        lineItemId = value_;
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
     * Gets the giftOption property of this object.
     *
     * @return the giftOption
     */
    public Vector getGiftOption()
    {
        return giftOption;
    }

    /**
     * Sets the value of the giftOption property of this object.
     *
     * @param value_
     *        the value to set
     */
    public void setGiftOption( Vector value_ )
    {   
        giftOption = value_;
    }

    /**
     * Gets the giftMessage property of this object.
     *
     * @return the giftMessage
     */
    public String getGiftMessage()
    {
        return giftMessage;
    }

    /**
     * Sets the value of the giftMessage property of this object.
     *
     * @param value_
     *        the value to set
     */
    public void setGiftMessage( String value_ )
    {   
        giftMessage = value_;
    }
	
}
