/*
 * Wraps a Vector of summary rows, kept by reference; the code does not fix the element type.
 */
package com.amazon.rio.j2me.client.services.mShop;

import java.util.Vector;

public class PointsSummaryResponse {

    private Vector summaryRows;

    public Vector getSummaryRows() {
        return summaryRows;
    }

    public void setSummaryRows(Vector value_) {
       summaryRows = value_;
    }

}
