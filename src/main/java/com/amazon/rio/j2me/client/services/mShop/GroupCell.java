package com.amazon.rio.j2me.client.services.mShop;

/**
 * A named group with a label and one sample category. All fields may be null.
 */
public class GroupCell
{

    /**
     * Stored as given. Uniqueness is not checked here.
     */
    private String groupId;
    private String name;
    private String linkLabel;
    /**
     * A single category, not a list. It may be null.
     */
    private CategoryCell sampleCategory;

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

    /**
     * Gets the name property of this object.
     *
     * @return the name
     */
    public String getName()
    {
        return name;
    }

    /**
     * Sets the value of the name property of this object.
     *
     * @param value_
     *        the value to set
     */
    public void setName( String value_ )
    {   
        name = value_;
    }

    /**
     * Gets the linkLabel property of this object.
     *
     * @return the linkLabel
     */
    public String getLinkLabel()
    {
        return linkLabel;
    }

    /**
     * Sets the value of the linkLabel property of this object.
     *
     * @param value_
     *        the value to set
     */
    public void setLinkLabel( String value_ )
    {   
        linkLabel = value_;
    }

    /**
     * Gets the sampleCategory property of this object.
     *
     * @return the sampleCategory
     */
    public CategoryCell getSampleCategory()
    {
        return sampleCategory;
    }

    /**
     * Sets the value of the sampleCategory property of this object.
     *
     * @param value_
     *        the value to set
     */
    public void setSampleCategory( CategoryCell value_ )
    {   
        sampleCategory = value_;
    }
}
