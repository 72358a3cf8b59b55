/*
 * Carries the identifiers for choosing a shipping speed: a cart id, an order id, a shipping speed
 * key and a shipping option key.
 */
package com.amazon.rio.j2me.client.services.mShop;

public class OrderShippingSpeedRequest {
	public String getCartId()
    {
          return aPCartId;
    }

    public void setCartId(String value_)
    {
          aPCartId = value_;
    }

    public String getOrderId()
    {
          return aPOrderId;
    }

    public void setOrderId(String value_)
    {
          aPOrderId = value_;
    }

    public String getShippingSpeedKey()
    {
          return aPShippingSpeedKey;
    }

    public void setShippingSpeedKey(String value_)
    {
          aPShippingSpeedKey = value_;
    }

    public String getShippingOptionKey()
    {
          return aPShippingOptionKey;
    }

    public void setShippingOptionKey(String value_)
    {
          aPShippingOptionKey = value_;
    }

    /**
     * Each key is an opaque string that starts null; the class does not check that either id is
     * present or that the ids agree.
     */
    private String aPCartId;
    private String aPOrderId;
    private String aPShippingSpeedKey;
    private String aPShippingOptionKey;
}
