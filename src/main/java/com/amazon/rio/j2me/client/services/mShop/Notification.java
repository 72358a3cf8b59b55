/*
 * Holds a notification's title, message and numeric type as plain get/set pairs with no checks.
 */
package com.amazon.rio.j2me.client.services.mShop;

public class Notification {
	public String getTitle()
    {
          return aPTitle;
    }

    public void setTitle(String value_)
    {
          aPTitle = value_;
    }

    public String getMessage()
    {
          return aPMessage;
    }

    public void setMessage(String value_)
    {
          aPMessage = value_;
    }

    public int getType()
    {
          return aPType;
    }

    public void setType(int value_)
    {
          aPType = value_;
    }

    private java.lang.String aPTitle;
    private java.lang.String aPMessage;
    /**
     * Type is an int, so an unset notification reads 0 while an unset title and message read null.
     */
    private int aPType;
}
