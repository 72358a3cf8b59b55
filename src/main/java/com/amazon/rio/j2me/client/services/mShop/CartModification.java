/*
 * One change to a cart entry: its item id and asin, the quantities before and after, and a flag
 * marking a saved item.
 */
package com.amazon.rio.j2me.client.services.mShop;

public class CartModification {
    private String itemId;
    private String asin;
    /**
     * Both quantities are ints that default to zero, and nothing here checks that they differ or
     * are non-negative.
     */
    private int oldQuantity;
    private int newQuantity;
    private boolean isSavedItem;
    
    public String getItemId() {
        return this.itemId;
    }
    
    public void setItemId(String s) {
        itemId = s;
    }
    
    public String getAsin() {
        return this.asin;
    }
    
    public void setAsin(String s) {
        asin = s;
    }
    
    public int getOldQuantity() {
        return this.oldQuantity;
    }
    
    public void setOldQuantity(int i) {
        oldQuantity = i;
    }
    
    public int getNewQuantity() {
        return this.newQuantity;
    }
    
    public void setNewQuantity(int i) {
        newQuantity = i;
    }
    
    /**
     * The boolean getter uses a get prefix, not is.
     */
    public boolean getIsSavedItem() {
        return this.isSavedItem;
    }
    
    public void setIsSavedItem(boolean b) {
        isSavedItem = b;
    }
}
