/*
 * Records one package status update: date, time, location and message, each kept as a string
 * exactly as set.
 */
package com.amazon.rio.j2me.client.services.mShop;

public class PackageStatus {
	public String getUpdateDate()
    {
          return aPUpdateDate;
    }

    public void setUpdateDate(String value_)
    {
          aPUpdateDate = value_;
    }

    public String getUpdateTime()
    {
          return aPUpdateTime;
    }

    public void setUpdateTime(String value_)
    {
          aPUpdateTime = value_;
    }

    public String getLocation()
    {
          return aPLocation;
    }

    public void setLocation(String value_)
    {
          aPLocation = value_;
    }

    public String getMessage()
    {
          return aPMessage;
    }

    public void setMessage(String value_)
    {
          aPMessage = value_;
    }

    /**
     * Date and time are separate unparsed strings, so comparing or sorting updates by them here
     * would go by text, not by time.
     */
    private java.lang.String aPUpdateDate;
    private java.lang.String aPUpdateTime;
    private java.lang.String aPLocation;
    private java.lang.String aPMessage;
}
