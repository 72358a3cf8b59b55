/*
 * Names the list to delete by id and by type; both Strings are null until set, and the setters
 * store them without any check.
 */
package com.amazon.rio.j2me.client.services.mShop;

public class DeleteListRequest {
    private String listId;
    private String listType;

    public DeleteListRequest() {
    }

    public String getListId() {
        return listId;
    }

    public void setListId(String value_) {
        listId = value_;
    }

    public String getListType() {
        return listType;
    }

    public void setListType(String value_) {
        listType = value_;
    }
}
