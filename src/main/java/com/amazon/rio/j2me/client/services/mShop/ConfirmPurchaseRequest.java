/*
 * Plain holder for a purchase confirmation: a cart id, an InvoiceInfoRequest, a Vector of delivery
 * options and a oneClickDeviceName, which ConfirmPurchaseClientRequestReply encodes as its
 * request.
 */
package com.amazon.rio.j2me.client.services.mShop;

import java.util.Vector;

public class ConfirmPurchaseRequest
{
    private String cartId;

    private InvoiceInfoRequest invoiceInfoRequest;

    /**
     * Stored by reference as given, so later changes to the Vector show through
     * getDeliveryOptions; its element type is not fixed by this class.
     */
    private Vector deliveryOptions;

    private String oneClickDeviceName;

    public String getCartId()
    {
        return cartId;
    }

    public void setCartId(String value_)
    {
        cartId = value_;
    }

    public InvoiceInfoRequest getInvoiceInfoRequest()
    {
        return invoiceInfoRequest;
    }

    public void setInvoiceInfoRequest(InvoiceInfoRequest value_)
    {
        invoiceInfoRequest = value_;
    }

    public Vector getDeliveryOptions()
    {
        return deliveryOptions;
    }

    public void setDeliveryOptions(Vector value_)
    {
        deliveryOptions = value_;
    }

    public String getOneClickDeviceName()
    {
        return oneClickDeviceName;
    }

    public void setOneClickDeviceName(String value_)
    {
        oneClickDeviceName = value_;
    }

}
