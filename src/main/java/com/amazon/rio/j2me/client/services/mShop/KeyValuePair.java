/*
 * Mutable pair of a string key and a string value; both start null, and the setters accept any
 * value, including null.
 */
package com.amazon.rio.j2me.client.services.mShop;

public class KeyValuePair {

    private String key;
    private String value;

    public String getKey() {
        return this.key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
