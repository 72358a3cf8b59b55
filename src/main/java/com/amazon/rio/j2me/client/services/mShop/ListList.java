/*
 * Mutable description of a list: its id, its title and two flags.
 */
package com.amazon.rio.j2me.client.services.mShop;

public class ListList {

    private String listId;

    private String listTitle;

    /**
     * Boxed Boolean rather than boolean, so an unset flag reads as null instead of false; callers
     * that unbox it must handle null.
     */
    private Boolean isDefault;

    private Boolean isPrivate;

    public String getListId() {
        return this.listId;
    }

    public void setListId(String listId) {
        this.listId = listId;
    }

    public String getListTitle() {
        return this.listTitle;
    }

    public void setListTitle(String listTitle) {
        this.listTitle = listTitle;
    }

    public Boolean getIsDefault() {
        return this.isDefault;
    }

    public void setIsDefault(Boolean isDefault) {
        this.isDefault = isDefault;
    }

    public Boolean getIsPrivate() {
        return this.isPrivate;
    }

    public void setIsPrivate(Boolean isPrivate) {
        this.isPrivate = isPrivate;
    }
}
