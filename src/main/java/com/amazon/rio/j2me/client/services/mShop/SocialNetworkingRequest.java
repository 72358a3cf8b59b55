/*
 * Mutable pair of strings naming a social network and its socialNetworkCid value, set and read
 * through plain accessors that accept null and store it unchanged.
 */
package com.amazon.rio.j2me.client.services.mShop;

public class SocialNetworkingRequest
{
    private String socialNetwork;

    private String socialNetworkCid;

    public String getSocialNetwork()
    {
        return socialNetwork;
    }

    public void setSocialNetwork( String value_ )
    {
        socialNetwork = value_;
    }

    public String getSocialNetworkCid()
    {
        return socialNetworkCid;
    }

    public void setSocialNetworkCid( String value_ )
    {
        socialNetworkCid = value_;
    }
}
