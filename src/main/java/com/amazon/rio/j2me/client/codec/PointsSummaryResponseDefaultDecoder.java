/*
 * Reads a points summary record from the stream. A leading boolean is true when the row list is
 * absent. Only when that flag is false is a list of key/value pairs decoded and stored as the
 * summary rows; otherwise the rows stay unset.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.PointsSummaryResponse;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * Decoder for the PointsSummaryResponse class.
 */
public class PointsSummaryResponseDefaultDecoder implements
        Decoder {
    
    public Object decode(DataInputStream in, StreamedResponseListener callback) throws IOException {
        PointsSummaryResponse record = new PointsSummaryResponse();
        boolean absent;
        Object value;

        absent = in.readBoolean();
        if (!absent) {
            value = DefaultDecoder.getArrayInstance(new KeyValuePairDefaultDecoder()).decode(in, null);
            record.setSummaryRows((Vector) value);
        }

        return record;
    }
}
