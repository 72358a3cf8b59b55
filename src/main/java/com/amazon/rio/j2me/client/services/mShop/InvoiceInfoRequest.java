/*
 * Carries a numeric category id and a title; the id is a primitive int, so a request never set
 * reads 0.
 */
package com.amazon.rio.j2me.client.services.mShop;

public class InvoiceInfoRequest {
    private int categoryId;
    private String title;

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int value_) {
        this.categoryId = value_;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String value_) {
        this.title = value_;
    }
}
