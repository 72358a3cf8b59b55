/*
 * Result of a list deletion: a ListList held in defaultList, which stays null until it is set.
 */
package com.amazon.rio.j2me.client.services.mShop;

public class DeleteListResponse {
    private ListList defaultList;

    public DeleteListResponse() {
    }

    public ListList getDefaultList() {
        return defaultList;
    }

    public void setDefaultList(ListList value_) {
        defaultList = value_;
    }
}
