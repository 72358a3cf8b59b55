/*
 * Reads one category's deals: a nested category result decoded by CategoryResultDefaultDecoder,
 * then an optional array of deals behind a boolean that is true when the deals were left out.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.CategoryDeals;
import com.amazon.rio.j2me.client.services.mShop.CategoryResult;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

public class CategoryDealsDefaultDecoder implements Decoder {

    @Override
    public Object decode(final DataInputStream dis, final StreamedResponseListener callback) throws IOException {
        CategoryDeals record = new CategoryDeals();
        Decoder fieldDecoder;
        boolean isAbsent;
        Object value;

        // The category result has no presence flag and must be read first, since the deals flag
        // follows its last field.
        fieldDecoder = new CategoryResultDefaultDecoder();
        value = fieldDecoder.decode(dis, null);
        record.setCategoryInfo((CategoryResult) value);

        isAbsent = dis.readBoolean();
        if (!isAbsent) {
            fieldDecoder = DefaultDecoder.getArrayInstance(new DealDefaultDecoder());
            value = fieldDecoder.decode(dis, null);
            record.setDeals((Vector) value);
        }

        return record;
    }
}
