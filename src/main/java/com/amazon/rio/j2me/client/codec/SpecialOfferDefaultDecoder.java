package com.amazon.rio.j2me.client.codec;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * <p>Provides default decoding functionality for instances of <code>com.amazon.rio.j2me.client.services.mShop.SpecialOffer</code>.</p>
 */
public class SpecialOfferDefaultDecoder implements Decoder {

    /**
     * <p>Decodes an instance of <code>com.amazon.rio.j2me.client.services.mShop.SpecialOffer</code>.</p>
     *
     * @param dis The <code>DataInputStream</code> from which the object should be read.
     * @param callback A <code>StreamedResponseListener</code> to receive streamed responses.
     */
    public Object decode(DataInputStream dis, final StreamedResponseListener callback) throws IOException {

        // The offer string is always present. The instructions are preceded by a presence flag.
        // The callback is not used.
        com.amazon.rio.j2me.client.services.mShop.SpecialOffer record = new com.amazon.rio.j2me.client.services.mShop.SpecialOffer();
        Decoder fieldDecoder = null;
        boolean fieldAbsent = false;
        Object data = null;

        fieldDecoder = DefaultDecoder.getStringInstance();
        data = fieldDecoder.decode(dis, null);
        record.setOffer((String) data);

        // True means absent, so the setter is skipped and the instructions stay unset.
        fieldAbsent = dis.readBoolean();
        if (!fieldAbsent) {
            data = DefaultDecoder.getStringInstance().decode(dis, null);
            record.setInstructions((String) data);
        }

        return record;

    }

}
