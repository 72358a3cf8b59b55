package com.amazon.rio.j2me.client.services.mShop;

/**
 *   Shipping and billing address
 */
public class Address {


    /**
     *   Type of address
     */
    private String type;

    /**
     *   id of address
     */
    private String addressId;

    /**
     *   name value of address
     */
    private String name;

    /**
     *   address line1
     */
    private String address1;

    /**
     *   address line2
     */
    private String address2;

    /**
     *   address line3
     */
    private String address3;

    /**
     *   address county name
     */
    private String county;

    /**
     *   address city name
     */
    private String city;

    /**
     *   address state name
     */
    private String state;

    /**
     *   address zip code
     */
    private String zip;

    /**
     *   address country name
     */
    private String country;

    /**
     *   address country code
     */
    private String countryCode;

    /**
     *   phone number
     */
    private String phone;

    /**
     *   miscellaneous info element
     */
    private String information;

    /**
     *   the latitude and longitude components of a location
     */
    private Coordinates location;

    /**
     * Get method for type
     * @return Type of address
     */
    public String getType() {
        // Every field is null until its setter runs; no setter validates, trims or copies its
        // input, so empty strings are kept as given.
        return type;
    }

    /**
     * Set method for type
     * @param value_ Type of address
     */
    public void setType(String value_) {
        // type is a free string; nothing here limits it to particular shipping or billing values.
        type = value_;
    }

    /**
     * Get method for addressId
     * @return id of address
     */
    public String getAddressId() {
        return addressId;
    }

    /**
     * Set method for addressId
     * @param value_ id of address
     */
    public void setAddressId(String value_) {
        addressId = value_;
    }

    /**
     * Get method for name
     * @return name value of address
     */
    public String getName() {
        return name;
    }

    /**
     * Set method for name
     * @param value_ name value of address
     */
    public void setName(String value_) {
        // name is a single string; no split into parts exists here.
        name = value_;
    }

    /**
     * Get method for address1
     * @return address line1
     */
    public String getAddress1() {
        return address1;
    }

    /**
     * Set method for address1
     * @param value_ address line1
     */
    public void setAddress1(String value_) {
        // The three address lines are independent; address2 or address3 may be set while address1
        // stays null.
        address1 = value_;
    }

    /**
     * Get method for address2
     * @return address line2
     */
    public String getAddress2() {
        return address2;
    }

    /**
     * Set method for address2
     * @param value_ address line2
     */
    public void setAddress2(String value_) {
        address2 = value_;
    }

    /**
     * Get method for address3
     * @return address line3
     */
    public String getAddress3() {
        return address3;
    }

    /**
     * Set method for address3
     * @param value_ address line3
     */
    public void setAddress3(String value_) {
        address3 = value_;
    }

    /**
     * Get method for county
     * @return address county name
     */
    public String getCounty() {
        return county;
    }

    /**
     * Set method for county
     * @param value_ address county name
     */
    public void setCounty(String value_) {
        county = value_;
    }

    /**
     * Get method for city
     * @return address city name
     */
    public String getCity() {
        return city;
    }

    /**
     * Set method for city
     * @param value_ address city name
     */
    public void setCity(String value_) {
        // county, city and state are separate free strings; none is derived from zip or checked
        // against it.
        city = value_;
    }

    /**
     * Get method for state
     * @return address state name
     */
    public String getState() {
        return state;
    }

    /**
     * Set method for state
     * @param value_ address state name
     */
    public void setState(String value_) {
        state = value_;
    }

    /**
     * Get method for zip
     * @return address zip code
     */
    public String getZip() {
        return zip;
    }

    /**
     * Set method for zip
     * @param value_ address zip code
     */
    public void setZip(String value_) {
        // zip is held as a String, so leading zeros and letters survive, e.g. "02134" keeps its
        // first digit.
        zip = value_;
    }

    /**
     * Get method for country
     * @return address country name
     */
    public String getCountry() {
        return country;
    }

    /**
     * Set method for country
     * @param value_ address country name
     */
    public void setCountry(String value_) {
        // country and countryCode are set separately; nothing keeps the name and the code
        // consistent.
        country = value_;
    }

    /**
     * Get method for countryCode
     * @return address country code
     */
    public String getCountryCode() {
        return countryCode;
    }

    /**
     * Set method for countryCode
     * @param value_ address country code
     */
    public void setCountryCode(String value_) {
        countryCode = value_;
    }

    /**
     * Get method for phone
     * @return phone number
     */
    public String getPhone() {
        return phone;
    }

    /**
     * Set method for phone
     * @param value_ phone number
     */
    public void setPhone(String value_) {
        // phone is stored as entered; no format or digit check is applied.
        phone = value_;
    }

    /**
     * Get method for information
     * @return miscellaneous info element
     */
    public String getInformation() {
        return information;
    }

    /**
     * Set method for information
     * @param value_ miscellaneous info element
     */
    public void setInformation(String value_) {
        information = value_;
    }

    /**
     * Get method for location
     * @return the latitude and longitude components of a location
     */
    public Coordinates getLocation() {
        return location;
    }

    /**
     * Set method for location
     * @param value_ the latitude and longitude components of a location
     */
    public void setLocation(Coordinates value_) {
        // Stores the Coordinates reference itself, so later changes to that object are seen
        // through getLocation; null is accepted.
        location = value_;
    }


}
