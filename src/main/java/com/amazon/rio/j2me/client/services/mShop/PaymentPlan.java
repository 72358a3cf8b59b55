/*
 * Holds a payment choice: a payment method id, a credit card id, two descriptions and a gift card
 * amount, all as strings.
 */
package com.amazon.rio.j2me.client.services.mShop;

public class PaymentPlan {
	
	public String getPaymentMethodId()
    {
          return aPPaymentMethodId;
    }

    public void setPaymentMethodId(String value_)
    {
          aPPaymentMethodId = value_;
    }

    public String getCreditCardId()
    {
          return aPCreditCardId;
    }

    public void setCreditCardId(String value_)
    {
          aPCreditCardId = value_;
    }

    public String getDesc()
    {
          return aPDesc;
    }

    public void setDesc(String value_)
    {
          aPDesc = value_;
    }

    public String getDesc2()
    {
          return aPDesc2;
    }

    public void setDesc2(String value_)
    {
          aPDesc2 = value_;
    }

    public String getGiftCardAmount()
    {
          return aPGiftCardAmount;
    }

    public void setGiftCardAmount(String value_)
    {
          aPGiftCardAmount = value_;
    }

    private java.lang.String aPPaymentMethodId;
    private java.lang.String aPCreditCardId;
    private java.lang.String aPDesc;
    private java.lang.String aPDesc2;
    /**
     * The gift card amount is a string, so no arithmetic or currency check happens here, and any
     * of the five fields is null if never set.
     */
    private java.lang.String aPGiftCardAmount;

}
