/*
 * Carries an order id with a delivery time preference key and a delivery instruction remark, as
 * three independent strings set and read directly.
 */
package com.amazon.rio.j2me.client.services.mShop;

public class OrderDeliveryOptionsRequest {
	public String getOrderId()
    {
          return aPOrderId;
    }

    public void setOrderId(String value_)
    {
          aPOrderId = value_;
    }

    public String getDeliveryTimePreferenceKey()
    {
          return aPDeliveryTimePreferenceKey;
    }

    public void setDeliveryTimePreferenceKey(String value_)
    {
          aPDeliveryTimePreferenceKey = value_;
    }

    public String getDeliveryInstructionRemark()
    {
          return aPDeliveryInstructionRemark;
    }

    public void setDeliveryInstructionRemark(String value_)
    {
          aPDeliveryInstructionRemark = value_;
    }

    /**
     * All three start null, and nothing here requires the order id to be set before the others.
     */
    private String aPOrderId;
    private String aPDeliveryTimePreferenceKey;
    private String aPDeliveryInstructionRemark;
}
