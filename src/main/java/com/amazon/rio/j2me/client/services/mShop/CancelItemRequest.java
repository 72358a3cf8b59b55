/*
 * Carries a request to cancel items on one order: the order id, a reason string, an info string
 * and a Vector of cancelled items. Each field is null until its setter is called.
 */
package com.amazon.rio.j2me.client.services.mShop;

import java.util.Vector;

public class CancelItemRequest {
    private String orderId;
    private String cancellationReason;
    private String cancellationInfo;
    /**
     * Untyped Vector held by reference: the getter returns the same instance that was set, so
     * changes made through either side are shared.
     */
    private Vector cancelledItems;
    
    public String getOrderId() {
        return this.orderId;
    }
    
    public void setOrderId(String s) {
        orderId = s;
    }
    
    public String getCancellationReason() {
        return this.cancellationReason;
    }
    
    public void setCancellationReason(String s) {
        cancellationReason = s;
    }
    
    public String getCancellationInfo() {
        return this.cancellationInfo;
    }
    
    public void setCancellationInfo(String s) {
        cancellationInfo = s;
    }
    
    public Vector getCancelledItems() {
        return this.cancelledItems;
    }
    
    public void setCancelledItems(Vector v) {
        cancelledItems = v;
    }
}
