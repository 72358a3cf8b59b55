/*
 * Holds one person result: a full name, Vectors of registries and attributes, a social network id
 * and a picture URL string.
 */
package com.amazon.rio.j2me.client.services.mShop;

import java.util.Vector;

public class PersonResult {
	
	public String getFullName()
    {
          return aPFullName;
    }

    public void setFullName(String value_)
    {
          aPFullName = value_;
    }

    public Vector getRegistries()
    {
          return aPRegistries;
    }

    public void setRegistries(Vector value_)
    {
          aPRegistries = value_;
    }

    public Vector getAttributes()
    {
          return aPAttributes;
    }

    public void setAttributes(Vector value_)
    {
          aPAttributes = value_;
    }

    public String getSocialNetworkId()
    {
          return aPSocialNetworkId;
    }

    public void setSocialNetworkId(String value_)
    {
          aPSocialNetworkId = value_;
    }

    public String getPictureUrl()
    {
          return aPPictureUrl;
    }

    public void setPictureUrl(String value_)
    {
          aPPictureUrl = value_;
    }

    private java.lang.String aPFullName;
    /**
     * Both lists are raw Vectors that are stored and handed out as the same references, so changes
     * a caller makes to a returned Vector are seen by this object.
     */
    private Vector aPRegistries;
    private Vector aPAttributes;
    private java.lang.String aPSocialNetworkId;
    private java.lang.String aPPictureUrl;
}
