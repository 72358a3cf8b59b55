package com.amazon.rio.j2me.client.codec;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * <p>Provides default decoding functionality for instances of <code>com.amazon.rio.j2me.client.services.mShop.SortOption</code>.</p>
 */
public class SortOptionDefaultDecoder implements Decoder {

    /**
     * <p>Decodes an instance of <code>com.amazon.rio.j2me.client.services.mShop.SortOption</code>.</p>
     *
     * @param dis The <code>DataInputStream</code> from which the object should be read.
     * @param callback A <code>StreamedResponseListener</code> to receive streamed responses.
     */
    public Object decode(DataInputStream dis, final StreamedResponseListener callback) throws IOException {

        // Both strings are mandatory and carry no presence flag, so they are read back to back in
        // this order. Swapping the reads would put the name into the sort id. The callback is not
        // used.
        com.amazon.rio.j2me.client.services.mShop.SortOption record = new com.amazon.rio.j2me.client.services.mShop.SortOption();
        Decoder fieldDecoder = null;
        Object data = null;

        fieldDecoder = DefaultDecoder.getStringInstance();
        data = fieldDecoder.decode(dis, null);
        record.setSortId((String) data);

        data = DefaultDecoder.getStringInstance().decode(dis, null);
        record.setName((String) data);

        return record;

    }

}
