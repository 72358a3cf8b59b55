package com.amazon.rio.j2me.client.services.mShop;

/**
 * One kind of credit card.
 */
public class CreditCardType {

    /** Display name. */
    private String name;

    /** Key of the card type. */
    private String typeKey;

    public String getName() {
        return name;
    }

    public void setName(String value_) {
        name = value_;
    }

    public String getTypeKey() {
        return typeKey;
    }

    public void setTypeKey(String value_) {
        typeKey = value_;
    }
}
