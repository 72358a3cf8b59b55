package com.amazon.rio.j2me.client.services.mShop;

/**
 * One payment method. Every field is a string and may be null.
 */
public class PaymentMethod {

    /** Card brand. */
    private String brand;

    /** Card id. */
    private String cardId;

    /** Card issuer. */
    private String issuer;

    /** Payment method. */
    private String method;

    /** Expiry month. */
    private String month;

    /** Name on the card. */
    private String name;

    /** Card number as shown. */
    private String number;

    /** Expiry year. */
    private String year;

    /** Gift card amount. */
    private String gcAmount;

    /** Gift card currency. */
    private String gcCurrency;

    /** Gift card text shown to the user. */
    private String gcDisplay;

    public String getBrand() {
        return brand;
    }

    public void setBrand(String value_) {
        brand = value_;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String value_) {
        cardId = value_;
    }

    public String getIssuer() {
        return issuer;
    }

    public void setIssuer(String value_) {
        issuer = value_;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String value_) {
        method = value_;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String value_) {
        month = value_;
    }

    public String getName() {
        return name;
    }

    public void setName(String value_) {
        name = value_;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String value_) {
        number = value_;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String value_) {
        year = value_;
    }

    public String getGcAmount() {
        return gcAmount;
    }

    public void setGcAmount(String value_) {
        gcAmount = value_;
    }

    public String getGcCurrency() {
        return gcCurrency;
    }

    public void setGcCurrency(String value_) {
        gcCurrency = value_;
    }

    public String getGcDisplay() {
        return gcDisplay;
    }

    public void setGcDisplay(String value_) {
        gcDisplay = value_;
    }
}
