/*
 * Plain holder for a PurchaseOrderResponse and a Notification; ConfirmPurchaseClientRequestReply
 * decodes a success reply into this type and passes it to completed().
 */
package com.amazon.rio.j2me.client.services.mShop;

public class ConfirmPurchaseResponse
{
    private PurchaseOrderResponse purchaseOrderResponse;
    private Notification notification;

    public PurchaseOrderResponse getPurchaseOrderResponse()
    {
        return purchaseOrderResponse;
    }

    public void setPurchaseOrderResponse(PurchaseOrderResponse value_)
    {
        purchaseOrderResponse = value_;
    }

    public Notification getNotification()
    {
        return notification;
    }

    public void setNotification(Notification value_)
    {
        notification = value_;
    }

}
