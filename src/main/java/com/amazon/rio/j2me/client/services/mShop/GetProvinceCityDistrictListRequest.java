/*
 * Holds the province and city passed to the request encoder; both fields stay null until their
 * setters are called.
 */
package com.amazon.rio.j2me.client.services.mShop;

public class GetProvinceCityDistrictListRequest {
    private String province;
    private String city;

    public String getProvince() {
        return province;
    }

    public void setProvince(String value) {
        this.province = value;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String value) {
        this.city = value;
    }

}
