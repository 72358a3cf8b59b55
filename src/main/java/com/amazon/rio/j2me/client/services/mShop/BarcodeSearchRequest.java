package com.amazon.rio.j2me.client.services.mShop;

/**
 * Parameters of a barcode search.
 */
public class BarcodeSearchRequest {

    /** Scanned barcode. */
    private String barcode;

    /** Barcode symbology, or null. */
    private String barcodeType;

    /** Number of results wanted. */
    private int size;

    /** Largest image edge, in pixels. */
    private int maxImageDimension;

    /** Click-stream tag, or null. */
    private String clickStreamOrigin;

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

    public int getSize() {
        return size;
    }

    public void setSize(int value_) {
        size = value_;
    }

    public int getMaxImageDimension() {
        return maxImageDimension;
    }

    public void setMaxImageDimension(int value_) {
        maxImageDimension = value_;
    }

    public String getClickStreamOrigin() {
        return clickStreamOrigin;
    }

    public void setClickStreamOrigin(String value_) {
        clickStreamOrigin = value_;
    }
}
