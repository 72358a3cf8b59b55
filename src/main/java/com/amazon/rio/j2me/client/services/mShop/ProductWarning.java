/*
 * Holds a product warning: header text and optional color, message, prominence flag, link and
 * image URLs, and raw icon bytes. Values are stored as given without validation.
 */
package com.amazon.rio.j2me.client.services.mShop;

public class ProductWarning {

    private String header;
    /**
     * Declared as an Integer rather than an int, so null can mean no header color, unlike
     * prominent, which defaults to false.
     */
    private Integer headerColor;
    private String message;
    private boolean prominent;
    private String url;
    private String imageUrl;
    /**
     * Raw icon bytes, kept by reference without copying.
     */
    private byte[] icon;

    public String getHeader() {
        return header;
    }

    public void setHeader(String value_) {
       header = value_;
    }

    public Integer getHeaderColor() {
        return headerColor;
    }

    public void setHeaderColor(Integer value_) {
       headerColor = value_;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String value_) {
       message = value_;
    }

    public boolean getProminent() {
        return prominent;
    }

    public void setProminent(boolean value_) {
       prominent = value_;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String value_) {
       url = value_;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String value_) {
       imageUrl = value_;
    }

    public byte[] getIcon() {
        return icon;
    }

    public void setIcon(byte[] value_) {
       icon = value_;
    }

}
