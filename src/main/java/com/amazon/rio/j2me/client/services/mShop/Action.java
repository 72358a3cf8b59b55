/*
 * Pairs an int action type with a params string, both set and read through plain accessors without
 * any check that the type is a known value.
 */
package com.amazon.rio.j2me.client.services.mShop;

public class Action {
    private String params;
    private int type;

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getParams() {
        return this.params;
    }

    public void setParams(String params) {
        this.params = params;
    }
}
