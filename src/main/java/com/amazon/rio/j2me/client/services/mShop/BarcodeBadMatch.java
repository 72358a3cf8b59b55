package com.amazon.rio.j2me.client.services.mShop;

import java.util.Vector;

/**
 * Reports that a barcode search returned the wrong products.
 */
public class BarcodeBadMatch {

    /** Scanned barcode. */
    private String barcode;

    /** Barcode symbology, or null. */
    private String barcodeType;

    /** ASINs (Strings) that did not match. */
    private Vector asins;

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String value_) {
        barcode = value_;
    }

    public String getBarcodeType() {
        return barcodeType;
    }

    public void setBarcodeType(String value_) {
        barcodeType = value_;
    }

    public Vector getAsins() {
        return asins;
    }

    public void setAsins(Vector value_) {
        asins = value_;
    }
}
