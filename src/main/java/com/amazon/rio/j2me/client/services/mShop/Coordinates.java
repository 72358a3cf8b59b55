package com.amazon.rio.j2me.client.services.mShop;

/**
 * Latitude and longitude of a location, both kept as strings.
 */
public class Coordinates {

    /** Latitude. */
    private String latitude;

    /** Longitude. */
    private String longitude;

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String value_) {
        latitude = value_;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String value_) {
        longitude = value_;
    }
}
