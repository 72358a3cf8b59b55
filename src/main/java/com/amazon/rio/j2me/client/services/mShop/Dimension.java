/*
 * Holds a display label, three Vectors of values, swatches and swatch URLs, and a nullable
 * preselect flag, each read and written through plain getters and setters.
 */
package com.amazon.rio.j2me.client.services.mShop;

import java.util.Vector;

public class Dimension {
    private String displayLabel;
    /**
     * Raw Vectors carry no element type, so readers must cast each entry and check for a null
     * Vector when the field was never set.
     */
    private Vector values;
    private Vector swatches;
    /**
     * Boolean rather than boolean, so null means that no preselect value was given.
     */
    private Boolean preselect;
    private Vector swatchUrls;

    public Dimension() {
    }

    public String getDisplayLabel() {
        return displayLabel;
    }

    public void setDisplayLabel(String value_) {
        displayLabel = value_;
    }

    public Vector getValues() {
        return values;
    }

    public void setValues(Vector value_) {
        values = value_;
    }

    public Vector getSwatches() {
        return swatches;
    }

    public void setSwatches(Vector value_) {
        swatches = value_;
    }

    public Boolean getPreselect() {
        return preselect;
    }

    public void setPreselect(Boolean value_) {
        preselect = value_;
    }

    public Vector getSwatchUrls() {
        return swatchUrls;
    }

    public void setSwatchUrls(Vector value_) {
        swatchUrls = value_;
    }
}
