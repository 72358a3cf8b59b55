/*
 * Plain holder for the single oneClickDeviceName value that CheckLoginClientRequestReply encodes
 * as its request.
 */
package com.amazon.rio.j2me.client.services.mShop;

public class CheckLoginRequest
{
    private String oneClickDeviceName;

    public String getOneClickDeviceName()
    {
        return oneClickDeviceName;
    }

    public void setOneClickDeviceName(String value_)
    {
        oneClickDeviceName = value_;
    }
}
