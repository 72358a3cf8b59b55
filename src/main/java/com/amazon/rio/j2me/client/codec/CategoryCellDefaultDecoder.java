/*
 * Reads a category cell from the stream as category id, name and an array of image strings, all
 * unflagged. An optional total count follows behind a boolean that is true when the count is
 * absent. The callback is not used.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.CategoryCell;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

public class CategoryCellDefaultDecoder implements Decoder {

    @Override
    public Object decode(final DataInputStream dis, final StreamedResponseListener callback) throws IOException {
        CategoryCell record = new CategoryCell();
        Decoder fieldDecoder;
        boolean isAbsent;
        Object value;

        fieldDecoder = DefaultDecoder.getStringInstance();
        value = fieldDecoder.decode(dis, null);
        record.setCategoryId((String) value);

        fieldDecoder = DefaultDecoder.getStringInstance();
        value = fieldDecoder.decode(dis, null);
        record.setName((String) value);

        // Unlike the count, the image array has no presence flag, so it is read for every cell.
        fieldDecoder = DefaultDecoder.getArrayInstance(DefaultDecoder.getStringInstance());
        value = fieldDecoder.decode(dis, null);
        record.setImages((Vector) value);

        isAbsent = dis.readBoolean();
        if (!isAbsent) {
            fieldDecoder = DefaultDecoder.getIntegerInstance(-2147483648L, 2147483647L);
            value = fieldDecoder.decode(dis, null);
            record.setTotalCount((Integer) value);
        }

        return record;
    }
}
