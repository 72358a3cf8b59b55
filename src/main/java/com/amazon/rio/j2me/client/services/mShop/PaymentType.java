/*
 * Pairs a payment type's name with its type key, both plain strings set and read directly.
 */
package com.amazon.rio.j2me.client.services.mShop;

public class PaymentType {

    public String getName()
    {
          return aPName;
    }

    public void setName(String value_)
    {
          aPName = value_;
    }

    public String getTypeKey()
    {
          return aPTypeKey;
    }

    public void setTypeKey(String value_)
    {
          aPTypeKey = value_;
    }

    private java.lang.String aPName;
    private java.lang.String aPTypeKey;
}
