package com.amazon.rio.j2me.client.services.mShop;

/**
 * Names the list to make default and its type. Both stay null until set.
 */
public class SetDefaultListRequest {
    
    private String listId;
    private String listType;
    
    /**
     * @return  the listId
     */
    public String getListId() {
        return listId;
    }
    
    /**
     * @param value the listId to set
     */
    public void setListId(String value) {
        this.listId = value;
    }
    
    /**
     * @return  the listType
     */
    public String getListType() {
        return listType;
    }
    
    /**
     * @param value the listType to set
     */
    public void setListType(String value) {
        this.listType = value;
    }
}
