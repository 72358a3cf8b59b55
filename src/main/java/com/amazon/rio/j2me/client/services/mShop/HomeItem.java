package com.amazon.rio.j2me.client.services.mShop;

/**
 * Product, offer, remembers id and image for one home item. Each field may be null.
 */
public class HomeItem 
{

    private BasicProductInfo basicProduct;

    private BasicOfferListing basicOffer;

    /**
     * Stored as given. No format is checked here.
     */
    private String remembersId;

    /**
     * The array reference is stored and returned as is, with no copy. Changes made through either
     * reference are visible to both.
     */
    private byte[] image;

    /**
     * Gets the basicProduct property of this object.
     *
     * @return the basicProduct
     */
    public BasicProductInfo getBasicProduct()
    {
        return basicProduct;
    }

    /**
     * Sets the value of the basicProduct property of this object.
     *
     * @param value_
     *        the value to set
     */
    public void setBasicProduct( BasicProductInfo value_ )
    {   
        basicProduct = value_;
    }

    /**
     * Gets the basicOffer property of this object.
     *
     * @return the basicOffer
     */
    public BasicOfferListing getBasicOffer()
    {
        return basicOffer;
    }

    /**
     * Sets the value of the basicOffer property of this object.
     *
     * @param value_
     *        the value to set
     */
    public void setBasicOffer( BasicOfferListing value_ )
    {   
        basicOffer = value_;
    }

    /**
     * Gets the remembersId property of this object.
     *
     * @return the remembersId
     */
    public String getRemembersId()
    {
        return remembersId;
    }

    /**
     * Sets the value of the remembersId property of this object.
     *
     * @param value_
     *        the value to set
     */
    public void setRemembersId( String value_ )
    {   
        remembersId = value_;
    }

    /**
     * Gets the image property of this object.
     *
     * @return the image
     */
    public byte[] getImage()
    {
        return image;
    }

    /**
     * Sets the value of the image property of this object.
     *
     * @param value_
     *        the value to set
     */
    public void setImage( byte[] value_ )
    {   
        image = value_;
    }
}
