package com.amazon.rio.j2me.client.services.mShop;

import java.util.Vector;

/**
 * Grid cell filled from an outside data source.
 */
public class ExternalDataCell {

    /** Name of the data source. */
    private String dataSource;

    /** KeyValuePair parameters, or null. */
    private Vector parameters;

    public String getDataSource() {
        return dataSource;
    }

    public void setDataSource(String value_) {
        dataSource = value_;
    }

    public Vector getParameters() {
        return parameters;
    }

    public void setParameters(Vector value_) {
        parameters = value_;
    }
}
