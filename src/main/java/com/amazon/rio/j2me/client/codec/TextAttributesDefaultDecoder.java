/*
 * Decodes text attributes made of four optional fields, each preceded on the stream by a boolean
 * that is true when the field is absent. An absent field reads nothing further and its setter is
 * never called, so the record keeps whatever default it has. The listener argument is ignored.
 */
package com.amazon.rio.j2me.client.codec;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * <p>Provides default decoding functionality for instances of <code>com.amazon.rio.j2me.client.services.mShop.TextAttributes</code>.</p>
 */
public class TextAttributesDefaultDecoder implements Decoder {

    /**
     * <p>Decodes an instance of <code>com.amazon.rio.j2me.client.services.mShop.TextAttributes</code>.</p>
     *
     * @param dis The <code>DataInputStream</code> from which the object should be read.
     * @param callback A <code>StreamedResponseListener</code> to receive streamed responses.
     */
    public Object decode(DataInputStream dis, final StreamedResponseListener callback) throws IOException {

        com.amazon.rio.j2me.client.services.mShop.TextAttributes record = new com.amazon.rio.j2me.client.services.mShop.TextAttributes();
        Decoder fieldDecoder = null;
        boolean fieldAbsent = false;
        Object data = null;

        fieldAbsent = dis.readBoolean();
        if (!fieldAbsent) {
            // The argument 3 here and 2 for the style field are passed to the enum decoder as
            // given. The reads must stay in this order to match the encoded layout.
            fieldDecoder = DefaultDecoder.getEnumInstance(3);
            data = fieldDecoder.decode(dis, null);
            record.setSize((Integer) data);
        }

        fieldAbsent = dis.readBoolean();
        if (!fieldAbsent) {
            fieldDecoder = DefaultDecoder.getEnumInstance(2);
            data = fieldDecoder.decode(dis, null);
            record.setStyle((Integer) data);
        }

        fieldAbsent = dis.readBoolean();
        if (!fieldAbsent) {
            // The color uses the full 32-bit signed range, so any int value is accepted.
            fieldDecoder = DefaultDecoder.getIntegerInstance(-2147483648, 2147483647);
            data = fieldDecoder.decode(dis, null);
            record.setColor((Integer) data);
        }

        fieldAbsent = dis.readBoolean();
        if (!fieldAbsent) {
            fieldDecoder = DefaultDecoder.getStringInstance();
            data = fieldDecoder.decode(dis, null);
            record.setLinkUrl((String) data);
        }

        return record;

    }

}
