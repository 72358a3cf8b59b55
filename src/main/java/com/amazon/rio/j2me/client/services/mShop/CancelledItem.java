/*
 * Describes one line item by its id, a quantity and an original quantity.
 */
package com.amazon.rio.j2me.client.services.mShop;

public class CancelledItem {
    /**
     * Both ints default to zero, so an item whose setters were never called reports zero for each
     * quantity.
     */
    private int quantity;
    private int originalQuantity;
    private String lineItemId;
    
    public int getQuantity() {
        return this.quantity;
    }
    
    public void setQuantity(int i) {
        quantity = i;
    }
    
    public int getOriginalQuantity() {
        return this.originalQuantity;
    }
    
    public void setOriginalQuantity(int i) {
        originalQuantity = i;
    }
    
    public String getLineItemId() {
        return this.lineItemId;
    }
    
    public void setLineItemId(String s) {
        lineItemId = s;
    }
}
