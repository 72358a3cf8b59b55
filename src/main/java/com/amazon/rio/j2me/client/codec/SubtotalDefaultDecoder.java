package com.amazon.rio.j2me.client.codec;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * <p>Provides default decoding functionality for instances of <code>com.amazon.rio.j2me.client.services.mShop.Subtotal</code>.</p>
 */
public class SubtotalDefaultDecoder implements Decoder {

    /**
     * <p>Decodes an instance of <code>com.amazon.rio.j2me.client.services.mShop.Subtotal</code>.</p>
     *
     * @param dis The <code>DataInputStream</code> from which the object should be read.
     * @param callback A <code>StreamedResponseListener</code> to receive streamed responses.
     */
    public Object decode(DataInputStream dis, final StreamedResponseListener callback) throws IOException {

        // Both fields are optional, and each is led by its own flag that is true when the field is
        // absent. If both flags are true, the record is returned with nothing set.
        com.amazon.rio.j2me.client.services.mShop.Subtotal record = new com.amazon.rio.j2me.client.services.mShop.Subtotal();
        Decoder fieldDecoder = null;
        boolean fieldAbsent = false;
        Object data = null;

        fieldAbsent = dis.readBoolean();
        if (!fieldAbsent) {
            fieldDecoder = DefaultDecoder.getStringInstance();
            data = fieldDecoder.decode(dis, null);
            record.setName((String) data);
        }

        fieldAbsent = dis.readBoolean();
        if (!fieldAbsent) {
            fieldDecoder = DefaultDecoder.getStringInstance();
            data = fieldDecoder.decode(dis, null);
            record.setAmount((String) data);
        }

        return record;

    }

}
