/*
 * Holds a per-unit price as three strings: price, count and units. The values are stored exactly
 * as set, with no parsing or arithmetic, so they stay text here.
 */
package com.amazon.rio.j2me.client.services.mShop;

public class PricePerUnit {

    private String price;
    private String count;
    private String units;

    public String getPrice() {
        return price;
    }

    public void setPrice(String value_) {
       price = value_;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String value_) {
       count = value_;
    }

    public String getUnits() {
        return units;
    }

    public void setUnits(String value_) {
       units = value_;
    }

}
