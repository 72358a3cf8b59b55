package com.amazon.rio.j2me.client.services.mShop;

/**
 * A calendar date (not java.util.Date).
 */
public class Date {

    /** Year (1800 to 2055). */
    private int year;

    /** Month (1 to 12). */
    private int month;

    /** Day of the month (1 to 31). */
    private int day;

    public int getYear() {
        return year;
    }

    public void setYear(int value_) {
        year = value_;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int value_) {
        month = value_;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int value_) {
        day = value_;
    }
}
