package com.amazon.rio.j2me.client.codec;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * <p>Provides default decoding functionality for instances of <code>com.amazon.rio.j2me.client.services.mShop.SubtotalSection</code>.</p>
 */
public class SubtotalSectionDefaultDecoder implements Decoder {

    /**
     * <p>Decodes an instance of <code>com.amazon.rio.j2me.client.services.mShop.SubtotalSection</code>.</p>
     *
     * @param dis The <code>DataInputStream</code> from which the object should be read.
     * @param callback A <code>StreamedResponseListener</code> to receive streamed responses.
     */
    public Object decode(DataInputStream dis, final StreamedResponseListener callback) throws IOException {

        // The whole section is a single array of subtotals with no presence flag. Each element is
        // decoded by SubtotalDefaultDecoder, and the resulting vector is stored as is.
        com.amazon.rio.j2me.client.services.mShop.SubtotalSection record = new com.amazon.rio.j2me.client.services.mShop.SubtotalSection();
        Object data = null;

        data = DefaultDecoder.getArrayInstance(new SubtotalDefaultDecoder()).decode(dis, null);
        record.setSubtotal((Vector) data);

        return record;

    }

}
