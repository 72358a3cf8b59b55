package com.amazon.rio.j2me.client.services.mShop;

/**
 * Creates a customer list.
 */
public class CreateListRequest {

    /** List name. */
    private String name;

    /** List type, or null. */
    private String type;

    /** Whether the list is private, or null. */
    private Boolean isPrivate;

    public String getName() {
        return name;
    }

    public void setName(String value_) {
        name = value_;
    }

    public String getType() {
        return type;
    }

    public void setType(String value_) {
        type = value_;
    }

    public Boolean getIsPrivate() {
        return isPrivate;
    }

    public void setIsPrivate(Boolean value_) {
        isPrivate = value_;
    }
}
