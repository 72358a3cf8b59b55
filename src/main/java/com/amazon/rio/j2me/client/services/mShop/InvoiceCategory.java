/*
 * Pairs a numeric category id with a name; categoryId is a primitive int, so it reads 0 until set,
 * while categoryName reads null.
 */
package com.amazon.rio.j2me.client.services.mShop;

public class InvoiceCategory {
    private int categoryId;
    private String categoryName;

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int value_) {
        this.categoryId = value_;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String value_) {
        this.categoryName = value_;
    }
}
