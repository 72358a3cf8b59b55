package com.amazon.rio.j2me.client.services.mShop;

/**
 * Prices and savings of a deal. Every field may be null.
 */
public class Savings {

    /** Label of the list price. */
    private String listPriceLabel;

    /** Formatted list price. */
    private String listPrice;

    /** Label of the price before the promotion. */
    private String prePromoPriceLabel;

    /** Formatted price before the promotion. */
    private String prePromoPrice;

    /** Label of the promotion price. */
    private String promoPriceLabel;

    /** Formatted promotion price. */
    private String promoPrice;

    /** Label of the discount. */
    private String discountLabel;

    /** Formatted discount. */
    private String promoDiscount;

    /** Discount in percent. */
    private Integer percentOff;

    /** Availability message. */
    private String availabilityMessage;

    public String getListPriceLabel() {
        return listPriceLabel;
    }

    public void setListPriceLabel(String value_) {
        listPriceLabel = value_;
    }

    public String getListPrice() {
        return listPrice;
    }

    public void setListPrice(String value_) {
        listPrice = value_;
    }

    public String getPrePromoPriceLabel() {
        return prePromoPriceLabel;
    }

    public void setPrePromoPriceLabel(String value_) {
        prePromoPriceLabel = value_;
    }

    public String getPrePromoPrice() {
        return prePromoPrice;
    }

    public void setPrePromoPrice(String value_) {
        prePromoPrice = value_;
    }

    public String getPromoPriceLabel() {
        return promoPriceLabel;
    }

    public void setPromoPriceLabel(String value_) {
        promoPriceLabel = value_;
    }

    public String getPromoPrice() {
        return promoPrice;
    }

    public void setPromoPrice(String value_) {
        promoPrice = value_;
    }

    public String getDiscountLabel() {
        return discountLabel;
    }

    public void setDiscountLabel(String value_) {
        discountLabel = value_;
    }

    public String getPromoDiscount() {
        return promoDiscount;
    }

    public void setPromoDiscount(String value_) {
        promoDiscount = value_;
    }

    public Integer getPercentOff() {
        return percentOff;
    }

    public void setPercentOff(Integer value_) {
        percentOff = value_;
    }

    public String getAvailabilityMessage() {
        return availabilityMessage;
    }

    public void setAvailabilityMessage(String value_) {
        availabilityMessage = value_;
    }
}
