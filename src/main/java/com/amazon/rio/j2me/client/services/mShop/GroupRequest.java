package com.amazon.rio.j2me.client.services.mShop;

/**
 * Carries only the group id. Null is accepted and stored.
 */
public class GroupRequest 
{

    /**
     * Not validated or trimmed here.
     */
    private String groupId;

    /**
     * Gets the groupId property of this object.
     *
     * @return the groupId
     */
    public String getGroupId()
    {
        return groupId;
    }

    /**
     * Sets the value of the groupId property of this object.
     *
     * @param value_
     *        the value to set
     */
    public void setGroupId( String value_ )
    {   
        groupId = value_;
    }
}
