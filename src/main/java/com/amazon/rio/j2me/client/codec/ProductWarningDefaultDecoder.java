/*
 * Reads a product warning record with seven fields in this order: header, header color, message,
 * prominent flag, link URL, image URL and icon bytes. Every field except the prominent flag is
 * optional and preceded by a boolean that is true when it is absent. Absent fields are skipped
 * without calling their setter.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.ProductWarning;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Decoder for the ProductWarning class.
 */
public class ProductWarningDefaultDecoder implements
        Decoder {
    
    public Object decode(DataInputStream in, StreamedResponseListener callback) throws IOException {
        ProductWarning record = new ProductWarning();
        boolean absent;
        Object value;

        absent = in.readBoolean();
        if (!absent) {
            Decoder fieldDecoder0 = DefaultDecoder.getStringInstance();
            value = fieldDecoder0.decode(in, null);
            record.setHeader((String) value);
        }

        absent = in.readBoolean();
        if (!absent) {
            // The header color is read through an integer decoder bounded by the full int range
            // and stored as an Integer object.
            Decoder fieldDecoder1 = DefaultDecoder.getIntegerInstance(-2147483648L, 2147483647L);
            value = fieldDecoder1.decode(in, null);
            record.setHeaderColor((Integer) value);
        }

        absent = in.readBoolean();
        if (!absent) {
            Decoder fieldDecoder2 = DefaultDecoder.getStringInstance();
            value = fieldDecoder2.decode(in, null);
            record.setMessage((String) value);
        }

        // Prominent has no presence flag, so a boolean value is always read here, between the
        // message and the URL.
        Decoder fieldDecoder3 = DefaultDecoder.getBooleanInstance();
        value = fieldDecoder3.decode(in, null);
        record.setProminent((Boolean) value);

        absent = in.readBoolean();
        if (!absent) {
            value = DefaultDecoder.getStringInstance().decode(in, null);
            record.setUrl((String) value);
        }

        absent = in.readBoolean();
        if (!absent) {
            value = DefaultDecoder.getStringInstance().decode(in, null);
            record.setImageUrl((String) value);
        }

        absent = in.readBoolean();
        if (!absent) {
            value = DefaultDecoder.getOctetArrayInstance().decode(in, null);
            record.setIcon((byte[]) value);
        }

        return record;
    }
}
