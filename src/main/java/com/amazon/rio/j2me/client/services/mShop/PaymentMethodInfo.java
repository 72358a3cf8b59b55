/*
 * Describes one payment method: an id, a name, a header, header details and instructions, all
 * strings with no checks.
 */
package com.amazon.rio.j2me.client.services.mShop;

public class PaymentMethodInfo {
    
	public String getPaymentMethodId()
    {
          return aPPaymentMethodId;
    }

    public void setPaymentMethodId(String value_)
    {
          aPPaymentMethodId = value_;
    }

    public String getName()
    {
          return aPName;
    }

    public void setName(String value_)
    {
          aPName = value_;
    }

    public String getHeaderDetails()
    {
          return aPHeaderDetails;
    }

    public void setHeaderDetails(String value_)
    {
          aPHeaderDetails = value_;
    }

    public String getHeader()
    {
          return aPHeader;
    }

    public void setHeader(String value_)
    {
          aPHeader = value_;
    }

    public String getInstructions()
    {
          return aPInstructions;
    }

    public void setInstructions(String value_)
    {
          aPInstructions = value_;
    }

    /**
     * The id is held apart from the name, so two entries may share a name while differing in id;
     * nothing here enforces that either is unique.
     */
    private java.lang.String aPPaymentMethodId;
    private java.lang.String aPName;
    private java.lang.String aPHeaderDetails;
    private java.lang.String aPHeader;
    private java.lang.String aPInstructions;
}
