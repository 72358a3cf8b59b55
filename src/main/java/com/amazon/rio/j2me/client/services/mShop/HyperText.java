/*
 * Plain holder for a run of text with its TextAttributes and a line-break flag; each getter
 * returns exactly what its setter last stored, with no checks or copying.
 */
package com.amazon.rio.j2me.client.services.mShop;

public class HyperText {
    private String text;
    private TextAttributes attributes;
    private boolean lineBreak;

    public String getText() {
        return text;
    }

    public void setText(String value_) {
        this.text = value_;
    }

    public TextAttributes getAttributes() {
        return attributes;
    }

    public void setAttributes(TextAttributes value_) {
        this.attributes = value_;
    }

    public boolean getLineBreak() {
        return lineBreak;
    }

    public void setLineBreak(boolean value_) {
        this.lineBreak = value_;
    }
}
