/*
 * Holds one subscription entry: a notification type string, a name and whether it is subscribed,
 * each set and read directly.
 */
package com.amazon.rio.j2me.client.services.mShop;

public class NotificationSubscription {
	public String getNotificationType()
    {
          return aPNotificationType;
    }

    public void setNotificationType(String value_)
    {
          aPNotificationType = value_;
    }

    public String getName()
    {
          return aPName;
    }

    public void setName(String value_)
    {
          aPName = value_;
    }

    public boolean getSubscribed()
    {
          return aPSubscribed;
    }

    public void setSubscribed(boolean value_)
    {
          aPSubscribed = value_;
    }

    private java.lang.String aPNotificationType;
    private java.lang.String aPName;
    /**
     * A primitive boolean, so a subscription that was never set reads as false rather than
     * unknown.
     */
    private boolean aPSubscribed;
}
