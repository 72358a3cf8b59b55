/*
 * Reads a price-per-unit record as three strings in fixed order: price, count and units. None is
 * preceded by a presence flag, so all three must be on the stream in the writer's order, and the
 * callback is never used.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.PricePerUnit;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Decoder for the PricePerUnit class.
 */
public class PricePerUnitDefaultDecoder implements
        Decoder {
    
    public Object decode(DataInputStream in, StreamedResponseListener callback) throws IOException {
        PricePerUnit record = new PricePerUnit();
        Object value;

        Decoder fieldDecoder0 = DefaultDecoder.getStringInstance();
        value = fieldDecoder0.decode(in, null);
        record.setPrice((String) value);

        value = DefaultDecoder.getStringInstance().decode(in, null);
        record.setCount((String) value);

        value = DefaultDecoder.getStringInstance().decode(in, null);
        record.setUnits((String) value);

        return record;
    }
}
