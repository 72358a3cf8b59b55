package com.amazon.rio.j2me.client.services.mShop;

/**
 * This object is used to retrieve available Trade-In shippers. 
 *
 */
public class GetTradeInShippersRequest {

    /**
     * Passed to the encoder as is. It may be null.
     */
    private String addressId;
    /**
     * Boolean so it may be null (unset) as well as true or false.
     */
    private Boolean freeShippersOnly;

    /**
     * Gets the addressId property of this object.
     *
     * @return the addressId
     */
    public String getAddressId() {
        return addressId;
    }

    /**
     * Sets the value of the addressId property of this object.
     *
     * @param value_
     *        the value to set
     */
    public void setAddressId(String value_) {
        addressId = value_;
    }

    /**
     * Gets the freeShippersOnly property of this object.
     *
     * @return the freeShippersOnly
     */
    public Boolean getFreeShippersOnly() {
        return freeShippersOnly;
    }

    /**
     * Sets the value of the freeShippersOnly property of this object.
     *
     * @param value_
     *        the value to set
     */
    public void setFreeShippersOnly(Boolean value_) {
        freeShippersOnly = value_;
    }
}
