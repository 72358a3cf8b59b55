/*
 * Holds a one-click configuration: whether one-click is on, a device name, an Address, a
 * PaymentMethod and a shipping speed string, all set and read directly with no checks.
 */
package com.amazon.rio.j2me.client.services.mShop;

public class OneClickConfigResponse {
	public boolean getOneClickStatus()
    {
          return aPOneClickStatus;
    }

    public void setOneClickStatus(boolean value_)
    {
          aPOneClickStatus = value_;
    }

    public String getDeviceName()
    {
          return aPDeviceName;
    }

    public void setDeviceName(String value_)
    {
          aPDeviceName = value_;
    }

    public Address getAddress()
    {
          return aPAddress;
    }

    public void setAddress(Address value_)
    {
          aPAddress = value_;
    }

    public PaymentMethod getPaymentMethod()
    {
          return aPPaymentMethod;
    }

    public void setPaymentMethod(PaymentMethod value_)
    {
          aPPaymentMethod = value_;
    }

    public String getShippingSpeed()
    {
          return aPShippingSpeed;
    }

    public void setShippingSpeed(String value_)
    {
          aPShippingSpeed = value_;
    }

    /**
     * A primitive boolean, so a response whose status was never set reads as off.
     */
    private boolean aPOneClickStatus;
    private java.lang.String aPDeviceName;
    private Address aPAddress;
    private PaymentMethod aPPaymentMethod;
    /**
     * Shipping speed is free text here, and nothing ties it to a fixed set of values.
     */
    private java.lang.String aPShippingSpeed;
}
