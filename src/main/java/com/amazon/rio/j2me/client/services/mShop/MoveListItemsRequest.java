package com.amazon.rio.j2me.client.services.mShop;

import java.util.Vector;

/**
 * Moves items from one list to another.
 */
public class MoveListItemsRequest {

    /** List the items are in. */
    private String sourceListId;

    /** List to move them to. */
    private String destListId;

    /** Type of the lists. */
    private String listType;

    /** Ids (Strings) of the items to move. */
    private Vector itemIds;

    public String getSourceListId() {
        return sourceListId;
    }

    public void setSourceListId(String value_) {
        sourceListId = value_;
    }

    public String getDestListId() {
        return destListId;
    }

    public void setDestListId(String value_) {
        destListId = value_;
    }

    public String getListType() {
        return listType;
    }

    public void setListType(String value_) {
        listType = value_;
    }

    public Vector getItemIds() {
        return itemIds;
    }

    public void setItemIds(Vector value_) {
        itemIds = value_;
    }
}
