/*
 * Search parameters for delivery locations: a text query or coordinates with a radius, optional
 * paging, a numeric type and a state string, all set through plain setters.
 */
package com.amazon.rio.j2me.client.services.mShop;

public class DeliveryLocationsSearchRequest {
    private String query;
    private Coordinates coordinates;
    /**
     * The radius is held as a String, so its number format is whatever the caller puts in.
     */
    private String radiusKm;
    /**
     * page and size are Integer and stay null when unset, unlike type, which is an int and starts
     * at 0.
     */
    private Integer page;
    private Integer size;
    private int type;
    private String state;

    public DeliveryLocationsSearchRequest() {
    }

    public int getType() {
        return type;
    }

    public void setType(int value_) {
        type = value_;
    }

    public String getState() {
        return state;
    }

    public void setState(String value_) {
        state = value_;
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String value_) {
        query = value_;
    }

    public Coordinates getCoordinates() {
        return coordinates;
    }

    public void setCoordinates(Coordinates value_) {
        coordinates = value_;
    }

    public String getRadiusKm() {
        return radiusKm;
    }

    public void setRadiusKm(String value_) {
        radiusKm = value_;
    }

    public Integer getPage() {
        return page;
    }

    public void setPage(Integer value_) {
        page = value_;
    }

    public Integer getSize() {
        return size;
    }

    public void setSize(Integer value_) {
        size = value_;
    }
}
