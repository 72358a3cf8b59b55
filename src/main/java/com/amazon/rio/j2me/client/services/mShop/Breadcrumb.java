/*
 * Holds one breadcrumb name as a plain string, with a getter and a setter.
 */
package com.amazon.rio.j2me.client.services.mShop;

public class Breadcrumb {
    private String name;
    
    public String getName() {
        return this.name;
    }
    
    public void setName(String s) {
        name = s;
    }
}
