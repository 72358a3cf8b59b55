/*
 * Reads a category result as category name, display name and result count, then an optional parent
 * string behind a boolean that is true when the parent is absent.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.CategoryResult;

import java.io.DataInputStream;
import java.io.IOException;

public class CategoryResultDefaultDecoder implements Decoder {

    @Override
    public Object decode(final DataInputStream dis, final StreamedResponseListener callback) throws IOException {
        CategoryResult record = new CategoryResult();
        Decoder fieldDecoder;
        boolean isAbsent;
        Object value;

        fieldDecoder = DefaultDecoder.getStringInstance();
        value = fieldDecoder.decode(dis, null);
        record.setCategory((String) value);

        fieldDecoder = DefaultDecoder.getStringInstance();
        value = fieldDecoder.decode(dis, null);
        record.setDisplayName((String) value);

        // The result count is always present and may be any int, since the bounds are
        // Integer.MIN_VALUE and Integer.MAX_VALUE.
        fieldDecoder = DefaultDecoder.getIntegerInstance(-2147483648L, 2147483647L);
        value = fieldDecoder.decode(dis, null);
        record.setResultCount((Integer) value);

        isAbsent = dis.readBoolean();
        if (!isAbsent) {
            fieldDecoder = DefaultDecoder.getStringInstance();
            value = fieldDecoder.decode(dis, null);
            record.setParent((String) value);
        }

        // The callback is ignored; the record goes back to the caller, such as
        // CategoryDealsDefaultDecoder.
        return record;
    }
}
