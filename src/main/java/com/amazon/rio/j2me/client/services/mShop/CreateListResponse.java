package com.amazon.rio.j2me.client.services.mShop;

/**
 * Reply to CreateList.
 */
public class CreateListResponse {

    /** The new list. */
    private ListList list;

    public ListList getList() {
        return list;
    }

    public void setList(ListList value_) {
        list = value_;
    }
}
