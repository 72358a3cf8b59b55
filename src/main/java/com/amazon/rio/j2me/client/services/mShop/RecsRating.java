package com.amazon.rio.j2me.client.services.mShop;

/**
 * Spec:
 * 
 * asin -String 
 * type -int 
 * number -Integer
 */
public class RecsRating {
    // asin -String 
private String asin;
    // type -int 
private int type;
    // number -Integer
    private Integer number;

public String getAsin() {
    return asin;
}

public void setAsin(String value_) {
    this.asin = value_;
}

public int getType() {
    return type;
}

public void setType(int value_) {
    this.type = value_;
}

/**
 * number is an Integer and may be null, whereas type is a plain int that reads 0 when unset.
 */
public Integer getNumber() {
    return number;
}

public void setNumber(Integer value_) {
    this.number = value_;
}

}
